/*
 * Stores the Context passed to its constructor and does nothing else.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import android.content.Context;

public class ChatRoomDialogHelper {
    private Context context;

    public ChatRoomDialogHelper(Context context ) {
        this.context = context;
    }
}
