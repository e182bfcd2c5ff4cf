/*
 * Opens the chat room screen. A password-protected room is opened only after the user types a
 * matching password into a dialog. The room's creator always skips the dialog.
 */
package com.lorvofen.liaoba.view.chatRoom.utils;

import android.content.Context;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;

public class ChatRoomEnterUtil {


    /**
     * 进入直播间
     * @param context
     * @param roomId
     * @param textRoom
     * @param password
     */
    public static void enterRoom(Context context,String roomId,String textRoom,String password){
        // Null and empty passwords both count as an open room and go straight to the activity.
        if (password == null || password.isEmpty()) {
            ChatRoomActivity.start(context, roomId, textRoom, password);
        }else {
            // The dialog callback compares the typed text with the room password as an exact,
            // case-sensitive string match. On a mismatch it shows an error toast and returns, so
            // the activity never starts.
            DialogUtil.showChatRoomPwdInputDialog(context, s -> {
                // 判断密码是否一致
                if (!password.equals(s)) {
                    LogUtil.toast(context,R.string.chat_room_enter_pwd_error_hint);
                    return;
                }
                ChatRoomActivity.start(context, roomId, textRoom, password);
            });
        }
    }


    /**
     * A null room is ignored.
     */
    public static void enterRoom2(Context context, ChatRoom chatRoom) {
        if (chatRoom == null) {
            return;
        }
        // When the creator id equals the current user's id, the room opens directly with its
        // stored password. Every other user goes through enterRoom and its password check.
        if (chatRoom.getCreater().equals(Util.getId())) {
            ChatRoomActivity.start(context, chatRoom.getRoom_id(), chatRoom.getText_room(), chatRoom.getPassword());
        } else {
            ChatRoomEnterUtil.enterRoom(context, chatRoom.getRoom_id(), chatRoom.getText_room(), chatRoom.getPassword());
        }
    }


}
