/*
 * Lists ranking entries with a rank number, avatar, nickname, user number and a total value, built
 * on a load-more adapter tied to the given RecyclerView. The constructor keeps the timeType and
 * turns type into the isRoom flag. Both then decide, for each row in onOtherBindViewHolder,
 * whether the sex icon and the total are shown. Holders are created from one item layout and
 * filled by ButterKnife.
 */
package com.lorvofen.liaoba.view.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.UI.CircleImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;

/**
 * 周榜月榜cp
 */
public class RankingListAdapter extends SimpleLoadMoreAdapter<Rankings, RankingListAdapter.RankingListHolder> {

    private RequestManager requestManager;
    private int timeType;
    private boolean isRoom;
    public RankingListAdapter(Context context, RecyclerView recyclerView,int timeType,int type) {
        super(context, recyclerView);
        this.requestManager = GlideUtils.getRMAvatarDef(context);
        this.timeType = timeType;
        // isRoom is true only when type equals 6, and it is used only to skip the sex icon.
        this.isRoom = type == 6;
    }
    @Override
    protected RankingListHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ranking_list, parent, false);
        return new RankingListHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(RankingListHolder holder, int position, Rankings item) {
        // The stored avatar value is passed through StringUtils.getFullImage before Glide loads
        // it.
        requestManager.load(StringUtils.getFullImage(item.getAvatar())).into(holder.avatarRanking);
        // Numbering starts at 4 for position 0, so position 2 shows 6.
        int ranking = 4 + position;
        holder.tvRanking.setText(String.valueOf(ranking));
        holder.tvNickname.setText(item.getNickname());
        if(!isRoom)
           holder.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Util.getSexIcon(item.getSex()), null);
        // The user number is shown after an "ID:" prefix.
        holder.tvId.setText("ID:" + item.getUser_no());
        // With timeType 3 the total is hidden; otherwise the summy text is written into it.
        if(timeType == 3){
            holder.grossValue.setVisibility(View.GONE);
        }else {
            holder.grossValue.setText(item.getSummy());
        }
    }


   class RankingListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.avatar_ranking)
        CircleImageView avatarRanking;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.gross_value)
        TextView grossValue;
        public RankingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
