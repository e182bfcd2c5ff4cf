/*
 * Shows each gift result as a white TextView line for the queue's fixed time; the context passed
 * to the constructor is ignored.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;

/**
 * 礼物条：谁送给谁什么礼物、多少个
 */
public class GiftDispatcher extends QueueViewDispatcher<GiftGiveResult> {

    public GiftDispatcher(Context context, int capacity) {
        super(capacity);
    }

    @Override
    protected View createView(Context context, GiftGiveResult item) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Sender Ann, accepter Bo, gift Rose and number 5 give "Ann → Bo  Rose x5".
        textView.setText(item.getSender() + " → " + item.getAccepter() + "  " + item.getGift_name() + " x" + item.getGift_number());
        return textView;
    }
}
