/*
 * Shows chat room tags as rows whose only content is the tag's title text. Rows are inflated from
 * the tag item layout in onCreateViewHolder. onOtherBindViewHolder copies the title of the item
 * given for the position into the row.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;

public class ChatRoomTagAdapter extends BaseRecyclerAdapter<ChatRoomTag,ChatRoomTagAdapter.ChatRoomTagHolder> {
    public ChatRoomTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(ChatRoomTagHolder holder, int position, ChatRoomTag item) {

        holder.tagTitle.setText(item.getTitle());

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row its layout params and
        // leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_tag,parent,false);

        return new ChatRoomTagHolder(view);
    }

    class ChatRoomTagHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tag_title)
        TextView tagTitle;

        public ChatRoomTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
