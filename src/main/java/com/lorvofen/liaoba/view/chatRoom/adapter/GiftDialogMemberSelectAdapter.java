/*
 * Lists room users as TextView rows made in code, each showing only the user's name in white.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;

/**
 * 礼物弹窗：选择送给谁
 */
public class GiftDialogMemberSelectAdapter extends BaseRecyclerAdapter<ChatRoomUser, GiftDialogMemberSelectAdapter.Holder> {

    public GiftDialogMemberSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(Holder holder, int position, ChatRoomUser item) {
        // Only the name is written; nothing in this adapter draws a selected state.
        holder.text.setText(item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows fill the list's width and wrap their height; no layout file is inflated.
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(24, 16, 24, 16);
        // Unlike the bet-gift rows, the text colour is fixed white at creation, since binding
        // never changes it.
        textView.setTextColor(Color.WHITE);
        return new Holder(textView);
    }

    /**
     * The holder's text field is the item view, so binding sets the text on the row directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
