/*
 * Lists every room action and every seat and member operation. The same constants are used as menu
 * entries, as event types posted on EventBus by the controllers, and as picker results. Each
 * constant holds a string resource id, and getOperation() turns it into display text through
 * Util.getString.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;

/**
 * 房间内的所有操作，getOperation() 为菜单上显示的文字
 */
public enum ChatRoomOperation {
    REPORT(R.string.chat_room_operation_report),
    ROOM_MUTE_OPEN(R.string.chat_room_operation_room_mute_open),
    ROOM_MUTE_CLOSE(R.string.chat_room_operation_room_mute_close),
    THEME(R.string.chat_room_operation_theme),
    MEMBER(R.string.chat_room_operation_member),
    PASSWORD(R.string.chat_room_operation_password),
    SETTING(R.string.chat_room_operation_setting),
    SHARE(R.string.chat_room_operation_share),
    UP_SEAT(R.string.chat_room_operation_up_seat),
    DOWN_SEAT(R.string.chat_room_operation_down_seat),
    OPEN_SEAT(R.string.chat_room_operation_open_seat),
    CLOSE_SEAT(R.string.chat_room_operation_close_seat),
    MIC_LOCK(R.string.chat_room_operation_mic_lock),
    MIC_UNLOCK(R.string.chat_room_operation_mic_unlock),
    OPEN_MIC(R.string.chat_room_operation_open_mic),
    CLOSE_MIC(R.string.chat_room_operation_close_mic),
    PHOTO_GRAPH(R.string.chat_room_operation_photo_graph),
    PHOTO_TAKE(R.string.chat_room_operation_photo_take),
    DICE(R.string.chat_room_operation_dice),
    FINGER_GUESSING(R.string.chat_room_operation_finger_guessing),
    GIFT_GIVE(R.string.chat_room_operation_gift_give),
    ROOM_CLOSURE(R.string.chat_room_operation_room_closure),
    SUPER_ROOM_MANAGER(R.string.chat_room_operation_super_room_manager),
    SUPER_ROOM_FIRST(R.string.chat_room_operation_super_room_first),
    SUPER_ROOM_LOCK(R.string.chat_room_operation_super_room_lock),
    INVITE_TO_UP_SEAT(R.string.chat_room_operation_invite_to_up_seat),
    KILL_OUT_OF_SEAT(R.string.chat_room_operation_kill_out_of_seat),
    KILL_OUT_OF_ROOM(R.string.chat_room_operation_kill_out_of_room),
    MEMBER_CONTROL(R.string.chat_room_operation_member_control),
    MEMBER_CONTROL_DETAIL(R.string.chat_room_operation_member_control_detail),
    MEMBER_CONTROL_AUTH_ADMIN(R.string.chat_room_operation_member_control_auth_admin),
    MEMBER_CONTROL_AUTH_MEMBER(R.string.chat_room_operation_member_control_auth_member),
    MEMBER_CONTROL_AUTH_CANCEL(R.string.chat_room_operation_member_control_auth_cancel),
    MEMBER_CONTROL_AUTH_CANCEL_MINE(R.string.chat_room_operation_member_control_auth_cancel_mine);

    /**
     * An Android string resource id, resolved only when the label is requested.
     */
    private final int operationResId;

    ChatRoomOperation(int operationResId) {
        this.operationResId = operationResId;
    }

    /**
     * Looked up on every call rather than cached, so the text follows the resources that are
     * current at that moment.
     */
    public String getOperation() {
        return Util.getString(operationResId);
    }
}
