/*
 * Shows a list of ChatRoomOperation entries, one text row each, using the picker menu row layout.
 * onCreateViewHolder inflates the row and finds its text view once, and onOtherBindViewHolder only
 * sets the operation text. List contents and clicks are left to BaseRecyclerAdapter and its
 * caller.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;

public class ChatRoomMenuAdapter extends BaseRecyclerAdapter<ChatRoomOperation, ChatRoomMenuAdapter.ChatRoomMenuHolder>{

    public ChatRoomMenuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomMenuHolder holder, int position, ChatRoomOperation item) {
        holder.tvMenu.setText(item.getOperation());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the parent's layout params apply while
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pickerview_menu, parent, false);
        return new ChatRoomMenuHolder(view);
    }

    class ChatRoomMenuHolder extends RecyclerView.ViewHolder{

        TextView tvMenu;

        public ChatRoomMenuHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder rather than on each bind.
            tvMenu = itemView.findViewById(R.id.tv_menu);
        }
    }

}
