/*
 * Shows at most five online member avatars as circle images. One Glide RequestManager is made from
 * the context in the constructor and reused on every bind. getItemCount caps the count the
 * RecyclerView sees, so list items past the fifth stay in the list but are never bound.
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
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomOnlineAdapter extends BaseRecyclerAdapter<ChatRoomOnlineMember, ChatRoomOnlineAdapter.ChatRoomOnlineHolder> {

    private RequestManager requestManager;

    public ChatRoomOnlineAdapter(Context context) {
        super(context);
        // Created once so every bind reuses one request manager tied to this context.
        requestManager = GlideApp.with(context);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomOnlineHolder holder, int position, ChatRoomOnlineMember item) {
        requestManager.load(item.getAvatar()).into(holder.onlineAvatar);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_online, parent, false);
        return new ChatRoomOnlineHolder(view);
    }

    @Override
    public int getItemCount() {
        // With eight members the view shows five; with three it falls back to the base class
        // count.
        if (getList().size() > 5) return 5;
        return super.getItemCount();
    }

    public class ChatRoomOnlineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_avatar)
        CircleImageView onlineAvatar;

        public ChatRoomOnlineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
