/*
 * Shows one gift-broadcast banner at a time, since capacity is fixed at 1, and tells the listener
 * when the banners run out.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lorvofen.liaoba.bean.chatRoom.GiftBroadcastMessage;

/**
 * 全站礼物广播条，队列放完后通知 ReadyListener.finish()
 */
public class GiftBroadcastDispatcher extends QueueViewDispatcher<GiftBroadcastMessage> {

    public interface ReadyListener {
        void finish();

        void isReady();
    }

    private ReadyListener readyListener;

    public GiftBroadcastDispatcher() {
        super(1);
    }

    /**
     * isReady fires immediately on registration, not when a banner appears; passing null simply
     * drops the listener.
     */
    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
        if (readyListener != null) {
            readyListener.isReady();
        }
    }

    @Override
    protected View createView(Context context, GiftBroadcastMessage item) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Sender Ann, receiver Bo, number 3 and room Hall give "Ann → Bo x3  Hall".
        textView.setText(item.getSender_name() + " → " + item.getReceiver_name() + " x" + item.getGift_number() + "  " + item.getRoom_name());
        return textView;
    }

    /**
     * The base calls this only when the last banner's removal leaves nothing shown and nothing
     * queued; clear() does not trigger it.
     */
    @Override
    protected void onQueueEmpty() {
        if (readyListener != null) {
            readyListener.finish();
        }
    }
}
