/*
 * Shows the gifts on a user's gift wall, each as a thumbnail, a name and a count. One Glide
 * request manager is created from the constructor's context and reused for every thumbnail. The
 * base adapter drives binding, while onCreateViewHolder inflates each row.
 */
package com.lorvofen.liaoba.view.mine.adapter;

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
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringUtils;

public class GiftWallAdapter extends BaseRecyclerAdapter<GiftWall, GiftWallAdapter.GiftWallHolder> {

    private RequestManager requestManager;

    public GiftWallAdapter(Context context) {
        super(context);
        this.requestManager = GlideApp.with(context);
    }

    @Override
    protected void onOtherBindViewHolder(GiftWallHolder giftWallHolder, int i, GiftWall giftWall) {
        // The thumb value goes through StringUtils.getFullImage before it is loaded.
        requestManager.load(StringUtils.getFullImage(giftWall.getThumb())).into(giftWallHolder.giftThumb);
        giftWallHolder.giftName.setText(giftWall.getGift_name());
        // A number of 3 shows as x3.
        giftWallHolder.giftNumber.setText("x" + giftWall.getNumber());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_wall, viewGroup, false);
        return new GiftWallHolder(view);
    }

    /**
     * The fields are package-visible so the binding class can assign them.
     */
    class GiftWallHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_thumb)
        ImageView giftThumb;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.gift_number)
        TextView giftNumber;

        public GiftWallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
