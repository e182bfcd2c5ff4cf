/*
 * Shows a ranked list of users in a load-more RecyclerView. Each row gets its rank number, avatar,
 * nickname with a sex icon, formatted user number and a total value, all taken from a Rankings
 * item. Rows are inflated in onOtherCreateViewHolder and filled in onOtherBindViewHolder. The
 * first three positions also get a frame image chosen by getFrame.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.UI.CircleImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Rankings;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;

public class ChatRoomRankingListAdapter extends SimpleLoadMoreAdapter<Rankings, ChatRoomRankingListAdapter.ChatRoomRankingListHolder> {

    /**
     * One Glide request manager, tied to the adapter's context, is reused for both the avatar and
     * the frame image of every row.
     */
    private RequestManager requestManager;

    public ChatRoomRankingListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        requestManager =  GlideApp.with(getContext());
    }

    @Override
    protected ChatRoomRankingListHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_ranking_list,parent,false);
        return new ChatRoomRankingListHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomRankingListHolder holder, int position, Rankings item) {

        requestManager.load(StringUtils.getFullImage(item.getAvatar())).into(holder.avatarRanking);

        // The rank is the 0-based adapter position plus one, so position 0 shows "1".
        holder.tvRanking.setText(String.valueOf(position + 1));
        holder.tvNickname.setText(item.getNickname());
        // The sex icon sits at the end side of the nickname; the other three drawable slots are
        // cleared.
        holder.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, Util.getSexIcon(item.getSex()),null);
        holder.tvId.setText(StringFormatUtils.format(R.string.user_id_format,item.getUser_no()));
        holder.grossValue.setText(item.getSummy());
        // The frame is loaded on every bind, whatever the position, so a recycled row always gets
        // a new request on its frame view.
        requestManager.load(getFrame(position)).into(holder.avatarFrame);
    }

    /**
     * Maps positions 0, 1 and 2 to the first-, second- and third-place frame drawables; any other
     * position returns 0 rather than a frame.
     */
    private int getFrame(int position){
        switch (position){
            case 0 :
                return R.drawable.chat_room_ranking_top1;
            case 1 :
                return R.drawable.chat_room_ranking_top2;
            case 2 :
                return R.drawable.chat_room_ranking_top3;
            default:
                return 0;
        }
    }

    class ChatRoomRankingListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.avatar_ranking)
        CircleImageView avatarRanking;
        @BindView(R.id.avatar_frame)
        ImageView avatarFrame;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.gross_value)
        TextView grossValue;

        public ChatRoomRankingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
