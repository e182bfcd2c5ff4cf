/*
 * Shared chat room constants: string keys, the media SDK version, and byte codes for message
 * types, message body types, info changes and operations. The code groups reuse the same small
 * values, so a byte only has meaning together with the field it belongs to.
 */
package com.lorvofen.liaoba.view.chatRoom.constants;

import com.lorvofen.liaoba.R;

import io.agora.rtc.RtcEngine;

public class ChatRoomConstants {

    public static final String ACTION_KEY_CHAT_ROOM_ID = "CHAT_ROOM_ID";
    public static final String ACTION_KEY_CHAT_TOPIC = "CHAT_TOPIC";
    public static final String ACTION_KEY_CLIENT_ROLE = "CLIENT_ROLE";
    public static final String ACTION_KEY_CHAT_ROOM_PWD = "CHAT_ROOM_PASSWORD";
    /**
     * Unlike the other keys, this value is lowercase; keys match case-sensitively, so use the
     * constant rather than retyping the string.
     */
    public static final String ACTION_KEY_CHAT_ROOM_INFO = "chat_room_info";
    public static final String ACTION_KEY_CHANNEL_NAME = "CHANNEL_NAME";

    /**
     * Read from RtcEngine once, when the class is first initialized.
     */
    public static final String MEDIA_SDK_VERSION = RtcEngine.getSdkVersion();

    public static final byte MESSAGE_TYPE_SYSTEM = 1;
    public static final byte MESSAGE_TYPE_TEXT = 2;
    public static final byte MESSAGE_TYPE_IMAGE = 3;
    public static final byte MESSAGE_TYPE_RED_PACKET = 4;
    public static final byte MESSAGE_TYPE_FINGER_GUESSING = 5;
    public static final byte MESSAGE_TYPE_DICE = 6;
    public static final byte MESSAGE_TYPE_GIFT = 7;

    public static final byte MESSAGE_BODY_TYPE_OPERATIONS = 1;
    public static final byte MESSAGE_BODY_TYPE_ACTIVE_CONTENT = 2;
    public static final byte MESSAGE_BODY_TYPE_INFO_CHANGE = 3;

    public static final byte INFO_CHANGE_SEAT_AUTH = 1;
    public static final byte INFO_CHANGE_TEXT_AUTH = 2;
    public static final byte INFO_CHANGE_PICTURE_AUTH = 3;
    public static final byte INFO_CHANGE_ROOM_FIST_AUTH = 4;
    public static final byte INFO_CHANGE_ROOM_DICE_COUNT = 5;
    public static final byte INFO_CHANGE_ROOM_SEAT_NUMBER = 6;

    public static final byte OPERATION_MESSAGE_TYPE_KILL_OUT_OF_ROOM = 1;
    public static final byte OPERATION_MESSAGE_TYPE_ENTER_ROOM = 2;
    public static final byte OPERATION_MESSAGE_TYPE_INVITE_TO_SEAT = 3;
    public static final byte OPERATION_MESSAGE_TYPE_ROOM_ROLE = 4;
    public static final byte OPERATION_MESSAGE_TYPE_ROOM_CLOSURE = 110;

    /**
     * BASE_VALUE_PERMISSION is a compile-time constant, so this qualified forward reference is
     * folded: this value is 0x0001 + 1 = 2, and the next is 0x0003 + 1 = 4.
     */
    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = 0x0001 + ChatRoomConstants.BASE_VALUE_PERMISSION;
    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 0x0003 + ChatRoomConstants.BASE_VALUE_PERMISSION;

    public static final int BASE_VALUE_PERMISSION = 1;
    public static final int CLIENT_ROLE_OWNER = 0;

    /**
     * Indexed by digit: DICES[d] is the drawable for digit d, for d from 0 to 9.
     */
    public static int[] DICES = new int[]{
            R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4,
            R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9};

}
