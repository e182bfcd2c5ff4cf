/*
 * Lists chat room members as seats, where each row holds one SeatView that receives the member and
 * a 1-based seat number. onCreateViewHolder inflates the seat layout with an inflater built once
 * in the constructor. onOtherBindViewHolder passes on the member given for the position.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.view.chatRoom.view.SeatView;

public class ChatRoomSeatAdapter extends BaseRecyclerAdapter<ChatRoomMember,ChatRoomSeatAdapter.ChatRoomSeatHolder> {

    private RequestManager requestManager;
    private LayoutInflater layoutInflater;
    private RequestManager requestManager2;

    public ChatRoomSeatAdapter(Context context) {
        super(context);
        requestManager = GlideApp.with(context);
        // The inflater is created once from the constructor's context and reused for every new
        // row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomSeatHolder holder, int position, ChatRoomMember item) {

        holder.seatView.setMember(item);
        // Seat numbers start at 1, so adapter position 0 is seat 1 and position 7 is seat 8.
        holder.seatView.setSeatPosition(position + 1);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = layoutInflater.inflate(R.layout.item_chat_room_seat,parent,false);
        return new ChatRoomSeatHolder(view);
    }

    class ChatRoomSeatHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.seat_view)
        SeatView seatView;

        public ChatRoomSeatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
