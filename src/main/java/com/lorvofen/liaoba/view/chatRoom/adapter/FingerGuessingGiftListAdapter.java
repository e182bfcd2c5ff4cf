/*
 * Lists bet gifts as plain TextView rows built in code. onOtherBindViewHolder writes each row's
 * text and background from the given item.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;

/**
 * 猜拳押注礼物，选中的高亮
 */
public class FingerGuessingGiftListAdapter extends BaseRecyclerAdapter<FingerGuessingGift, FingerGuessingGiftListAdapter.Holder> {

    public FingerGuessingGiftListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(Holder holder, int position, FingerGuessingGift item) {
        // Name, count, then price: a gift named Rose with number 3 and price 10 shows "Rose x3
        // 10".
        holder.text.setText(item.getName() + " x" + item.getNumber() + "  " + item.getPrice());
        // 0x33FFFFFF is white at alpha 0x33, about 20% opacity. Both branches set a colour, so a
        // reused row never keeps a stale highlight.
        holder.text.setBackgroundColor(item.isSelect() ? 0x33FFFFFF : Color.TRANSPARENT);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding values are raw pixels, not dp, so spacing shrinks on dense screens.
        textView.setPadding(24, 16, 24, 16);
        return new Holder(textView);
    }

    /**
     * Holds the row's TextView, which is also the item view itself.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
