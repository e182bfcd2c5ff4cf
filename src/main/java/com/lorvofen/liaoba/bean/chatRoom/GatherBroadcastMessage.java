/*
 * Broadcast pointing to a room. It holds the poster's name, sex and avatar, and the room's name,
 * id, online count, text and password. There are no setters, so the fields are read-only from this
 * class.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import java.io.Serializable;

public class GatherBroadcastMessage implements Serializable {
    private String user_name;
    private int sex;
    private String avatar;
    private String room_name;
    private String room_id;
    private String online_number;
    private String content;
    private String text_room;
    private String password; // 房间密码

    public String getUser_name() {
        // Truncates to the first five chars for display: "abcdefg" becomes "abcde", "abc" is
        // unchanged, and null becomes "".
        return user_name == null ? "" : user_name.length() > 5 ? user_name.substring(0, 5) : user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getRoom_name() {
        return room_name == null ? "" : room_name;
    }

    public String getOnline_number() {
        return online_number;
    }

    public String getContent() {
        return content;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getText_room() {
        return text_room;
    }

    public String getPassword() {
        return password;
    }
}
