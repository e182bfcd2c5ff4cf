/*
 * Holds an online count and a member list; online_num is its own field, not derived from the list
 * size.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import java.util.List;

public class OnlineBean {
    private int online_num;
    private List<ChatRoomOnlineMember> list;

    public int getOnline_num() {
        return online_num;
    }

    public List<ChatRoomOnlineMember> getList() {
        return list;
    }
}
