/*
 * Static helper that cannot be instantiated.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦位列表
 */
public final class ChatRoomSeatHelper {

    private ChatRoomSeatHelper() {
    }

    /**
     * 按麦位数生成空麦位列表
     */
    public static List<ChatRoomMember> getChatRoomMember(int seatCount) {
        // Each seat is a fresh default ChatRoomMember, so 8 gives 8 distinct empty seats and zero
        // or less gives an empty list.
        List<ChatRoomMember> list = new ArrayList<>();
        for (int i = 0; i < seatCount; i++) {
            list.add(new ChatRoomMember());
        }
        return list;
    }
}
