/*
 * Pages online chat room members through SimpleLoadMoreAdapter, each row showing the avatar, the
 * nickname with a sex mark, an on-seat tag and a level badge. One Glide RequestManager is built in
 * the constructor and reused on every bind. Visibility is set in both branches for the seat tag
 * and the level badge, so a recycled row doesn't keep the previous member's state.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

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
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.Util;

public class ChatRoomOnlineListAdapter
        extends SimpleLoadMoreAdapter<ChatRoomOnlineMember, ChatRoomOnlineListAdapter.ChatRoomOnlineListHolder> {
    private RequestManager requestManager;

    public ChatRoomOnlineListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        requestManager = GlideApp.with(context);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomOnlineListHolder holder, int position, ChatRoomOnlineMember item) {

        requestManager.load(item.getAvatar()).into(holder.avatar);

        holder.nickname.setText(item.getNickname());

        // Members on a seat show the tag; everyone else gets GONE, so the tag takes no space.
        holder.chatRoomIsSeat.setVisibility(item.getOn_seat() ? View.VISIBLE : View.GONE);

        // A positive level resource is used as a drawable id on the badge's start side; zero or
        // below hides the badge.
        if (item.getLevelResource() > 0) {
            holder.chatRoomAuthType.setVisibility(View.VISIBLE);
            holder.chatRoomAuthType.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getLevelResource(), 0, 0, 0);
        } else {
            holder.chatRoomAuthType.setVisibility(View.GONE);
        }

        // Sex styling is applied to the nickname view after its text is set, with the sex value
        // passed through Integer.valueOf.
        Util.setSexTextView(holder.nickname, Integer.valueOf(item.getSex()));

    }

    @Override
    protected ChatRoomOnlineListHolder onOtherCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_online_list, parent, false);
        return new ChatRoomOnlineListHolder(view);
    }

    /**
     * Holder whose six view fields are filled by ButterKnife.bind in its constructor.
     */
    public class ChatRoomOnlineListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.chat_room_is_seat)
        TextView chatRoomIsSeat;
        @BindView(R.id.chat_room_auth_type)
        TextView chatRoomAuthType;
        @BindView(R.id.chat_room_rank)
        TextView chatRoomRank;
        @BindView(R.id.chat_room_family)
        TextView chatRoomFamily;

        public ChatRoomOnlineListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
