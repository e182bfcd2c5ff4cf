/*
 * Lists music tracks with their title, artist and a delete icon, and marks the track that
 * MusicLoader reports as playing now. Each bind compares ids with MusicLoader.getPlayingNow(), so
 * only the matching row shows the playing drawable. Every other row has its title drawables
 * cleared, which also resets recycled rows. Delete clicks go to the callback set through
 * setDelMusic, together with the item and its bound position.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.view.chatRoom.helper.MusicLoader;
import com.lorvofen.liaoba.view.common.Interface.OnClickResult;

public class MusicListAdapter extends BaseRecyclerAdapter<MusicLoader.MusicInfo,MusicListAdapter.MusicListHolder> {


    public MusicListAdapter(Context context) {
        super(context);
    }


    /**
     * Public, and also settable through setDelMusic. While it is null, delete clicks are ignored.
     */
    public OnClickResult<MusicLoader.MusicInfo> delMusic;

    public void setDelMusic(OnClickResult<MusicLoader.MusicInfo> delMusic) {
        this.delMusic = delMusic;
    }

    @Override
    protected void onOtherBindViewHolder(MusicListHolder holder, int position, MusicLoader.MusicInfo item) {

        holder.title.setText(item.getTitle());
        holder.artist.setText(item.getArtist());

        // When nothing is playing, every row gets no end drawable. Otherwise ids are compared with
        // ==, for example id 7 against a playing id of 7 shows the icon.
        if (MusicLoader.getPlayingNow() != null) {
            if (item.getId() == MusicLoader.getPlayingNow().getId()) {
                // The drawable goes in the end slot of the title (the right side in left-to-right
                // layouts) at its intrinsic size, and the other three slots are cleared.
                holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,CompatUtil.getDrawable(getContext(),R.drawable.chat_room_music_icon_playing), null);
            } else {
                holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        // Set on every bind, which replaces the listener left from the row's previous item. The
        // item and position are captured at bind time.
        holder.del.setOnClickListener(v -> {
            if (delMusic != null)
                delMusic.onClickResult(item, position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_music_list, parent, false);
        return new MusicListAdapter.MusicListHolder(layout);
    }


    public class MusicListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.del)
        ImageView del;

        public MusicListHolder(View itemView) {
            super(itemView);
            // Must run before any bind, because onOtherBindViewHolder uses these fields without
            // null checks.
            ButterKnife.bind(this, itemView);
        }
    }

}
