/*
 * Shows each queued user name as a plain white TextView for the base queue's fixed time; the
 * constructor ignores its context.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * 进房提示：进入房间的用户名
 */
public class EnterRoomDispatcher extends QueueViewDispatcher<String> {

    public EnterRoomDispatcher(Context context, int capacity) {
        super(capacity);
    }

    @Override
    protected View createView(Context context, String userName) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(userName);
        return textView;
    }
}
