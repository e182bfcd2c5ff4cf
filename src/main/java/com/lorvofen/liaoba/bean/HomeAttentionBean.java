/*
 * Holds three ChatRoom lists, my_room, follow_room and member_room, with getters only, and any
 * list never filled stays null.
 */
package com.lorvofen.liaoba.bean;

import java.util.List;

public class HomeAttentionBean {

    private List<ChatRoom> my_room;
    private List<ChatRoom> follow_room;
    private List<ChatRoom> member_room;


    public List<ChatRoom> getMy_room() {
        return my_room;
    }

    public List<ChatRoom> getFollow_room() {
        return follow_room;
    }

    public List<ChatRoom> getMember_room() {
        return member_room;
    }

}
