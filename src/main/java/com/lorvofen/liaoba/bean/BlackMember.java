package com.lorvofen.liaoba.bean;

/**
 * A blacklist entry. The personal list removes by id, the room list by user_id.
 */
public class BlackMember {
    private String id;
    private String user_id;
    private String avatar;
    private String nickname;
    private int sex;
    private String create_time;

    public String getId() {
        return id;
    }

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

    public String getCreate_time() {
        return create_time;
    }
}
