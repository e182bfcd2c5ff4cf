/*
 * Online-member entry with null-safe id getters, an on-seat flag exposed as a boolean, a sex code
 * that defaults to "0", and a badge icon chosen from user_type.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import com.lorvofen.liaoba.R;

public class ChatRoomOnlineMember {
    private String user_id;// 用户ID
    /**
     * Kept separate from user_id; its getter also returns "" for null.
     */
    private String user_no; // 用户编号
    private String nickname; // 用户昵称
    private String avatar; // 用户头像
    private int level; // 用户等级
    private int on_seat; // 是否麦位：1
    private int user_type; // 用户类型
    private String sex; // 性别
    private long join_time;

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_no() {
        return user_no == null ? "" : user_no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * True only when on_seat is exactly 1; 0, 2 or any other value reads as false.
     */
    public boolean getOn_seat() {
        return on_seat == 1;
    }

    public void setOn_seat(int on_seat) {
        this.on_seat = on_seat;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getSex() {
        // Treats both null and "" as "0", so callers never get an empty code.
        if (sex == null || sex.isEmpty()) {
            return "0";
        } else {
            return sex;
        }
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getJoin_time() {
        return join_time;
    }

    /**
     * Maps user_type 2, 3 and 4 to the member, admin and houser badge drawables. Any other type
     * returns 0, which is not a valid Android resource id.
     */
    public int getLevelResource() {
        switch (user_type) {
            case 2:
                return R.drawable.chat_room_icon_member;
            case 3:
                return R.drawable.chat_room_icon_admin;
            case 4:
                return R.drawable.chat_room_icon_houser;
            default:
                return 0;
        }
    }
}
