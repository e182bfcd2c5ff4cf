/*
 * Lists gift-count choices as white TextView rows built in code, with the count shown ahead of its
 * label.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.bean.chatRoom.GiftNum;

/**
 * 礼物弹窗：选择数量
 */
public class GiftDialogNumSelectAdapter extends BaseRecyclerAdapter<GiftNum, GiftDialogNumSelectAdapter.Holder> {

    public GiftDialogNumSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(Holder holder, int position, GiftNum item) {
        // The number comes first, then two spaces and the name: number 99 with name X gives "99
        // X".
        holder.text.setText(item.getNumber() + "  " + item.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout is inflated; each row is a single TextView that fills the list's width.
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in pixels, the same as in the other dialog lists.
        textView.setPadding(24, 16, 24, 16);
        textView.setTextColor(Color.WHITE);
        return new Holder(textView);
    }

    /**
     * Keeps the row's own TextView as text for binding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
