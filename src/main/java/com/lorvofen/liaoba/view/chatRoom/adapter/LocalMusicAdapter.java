/*
 * Shows local music tracks in a RecyclerView, one row per MusicLoader.MusicInfo with its title,
 * artist and an ensure icon. The base adapter calls onOtherBindViewHolder for each item. The icon
 * and its click handler depend on whether the track is already added. Clicks on a track that is
 * not yet added go to the callback set through setEnSureMusic, which gets the item and its bound
 * position.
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

public class LocalMusicAdapter extends BaseRecyclerAdapter<MusicLoader.MusicInfo,LocalMusicAdapter.LocalMusicHolder> {


    public LocalMusicAdapter(Context context) {
        super(context);
    }


    /**
     * Optional. While it is null, clicks on the ensure icon do nothing, because the listener
     * checks it at click time.
     */
    private OnClickResult<MusicLoader.MusicInfo> enSureMusic;

    public void setEnSureMusic(OnClickResult<MusicLoader.MusicInfo> enSureMusic) {
        this.enSureMusic = enSureMusic;
    }

    @Override
    protected void onOtherBindViewHolder(LocalMusicHolder holder, int position, MusicLoader.MusicInfo item) {

        holder.title.setText(item.getTitle());
        holder.artist.setText(item.getArtist());

        // Added tracks get the "pre" icon, and their click listener is cleared in this branch; only
        // tracks not yet added get one.
        if (item.isAdded()) {
            holder.ensure.setImageDrawable(CompatUtil.getDrawable(getContext(),R.drawable.chat_room_music_icon_ensure_pre));
            holder.ensure.setOnClickListener(null);
        } else {
            holder.ensure.setImageDrawable(CompatUtil.getDrawable(getContext(),R.drawable.chat_room_music_icon_ensure_nor));

            // The lambda captures item and position at bind time, so the callback gets the values
            // from the row's last bind.
            holder.ensure.setOnClickListener(v -> {
                if (enSureMusic != null)
                    enSureMusic.onClickResult(item, position);
            });
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the row itself, while the parent
        // still supplies the layout params.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_local_music_list, parent, false);
        return new LocalMusicAdapter.LocalMusicHolder(layout);
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class LocalMusicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.ensure)
        ImageView ensure;

        public LocalMusicHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because onOtherBindViewHolder reads title, artist and
            // ensure directly and they are null until bound.
            ButterKnife.bind(this, itemView);
        }
    }

}
