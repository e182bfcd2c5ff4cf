/*
 * Shows room themes in a RecyclerView. Each row has a thumbnail loaded through Glide from a
 * resource id, the theme name and a check mark that is visible only for the selected theme. One
 * RequestManager is created in the constructor from the adapter's context and reused for every
 * bind.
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

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.RoomThemes;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

public class RoomThemesAdapter extends BaseRecyclerAdapter<RoomThemes, RoomThemesAdapter.RoomThemesHolder> {


    /**
     * Built from the context passed to the constructor. Glide ties the requests made through it to
     * that context.
     */
    private RequestManager requestManager;

    public RoomThemesAdapter(Context context) {
        super(context);
        requestManager = GlideApp.with(context);
    }


    @Override
    protected void onOtherBindViewHolder(RoomThemesHolder holder, int position, RoomThemes item) {
        // The id is boxed to Integer so that Glide loads it as an Android resource id and not as a
        // string model.
        requestManager.load(Integer.valueOf(item.getRes_id())).into(holder.themeThumb);
        holder.name.setText(item.getName());
        // Both branches set visibility, so a recycled row never keeps the check mark of a
        // previously selected theme.
        if (item.isSelected()) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so the row layout stays the same
            // whether or not the theme is selected.
            holder.check.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_themes, parent, false);
        return new RoomThemesHolder(layout);
    }


    class RoomThemesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_thumb)
        ImageView themeThumb;
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.name)
        TextView name;

        public RoomThemesHolder(View itemView) {
            super(itemView);
            // Fills themeThumb, check and name, which onOtherBindViewHolder then reads without
            // null checks.
            ButterKnife.bind(this, itemView);
        }
    }

}
