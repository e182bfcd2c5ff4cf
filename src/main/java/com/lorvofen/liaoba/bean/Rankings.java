package com.lorvofen.liaoba.bean;

/**
 * A ranking row. In room rankings user_id holds the room id and text_room/password let a tap
 * enter that room.
 */
public class Rankings {
    private String user_id;
    private String avatar;
    private String nickname;
    private int sex;
    private String user_no;
    private String summy;
    private String text_room;
    private String password;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUser_no() {
        return user_no;
    }

    public String getSummy() {
        return summy;
    }

    public String getText_room() {
        return text_room;
    }

    public String getPassword() {
        return password;
    }
}
