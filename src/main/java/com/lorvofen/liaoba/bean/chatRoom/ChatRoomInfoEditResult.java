package com.lorvofen.liaoba.bean.chatRoom;

/**
 * Answer to a room-info edit. No field of it is read.
 */
public class ChatRoomInfoEditResult {
}
