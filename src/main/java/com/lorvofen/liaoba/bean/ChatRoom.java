/*
 * Serializable chat room model whose getters turn missing values into defaults ready for display.
 * Many string getters map null to "", and member_gold, room_max and ontime fall back to "0". Seat,
 * picture and text permissions, dice count, seat count and the finger-game flag live in the nested
 * Auth object. The outer class reaches them through wrappers that return fixed defaults when auth
 * is null and do nothing on set in that case. The entry effect and prop name come from the
 * EnterProp in prop, and the cost text is formatted by ChannelMessagesParseHelper.
 */
package com.lorvofen.liaoba.bean;

import com.lorvofen.liaoba.bean.chatRoom.EnterProp;
import com.lorvofen.liaoba.bean.chatRoom.RoomActivity;
import com.lorvofen.liaoba.view.chatRoom.helper.ChannelMessagesParseHelper;

import java.io.Serializable;
import java.util.List;

public class ChatRoom implements Serializable {

    /**
     * id, room_id, room_number, room_name and room_avatar start as empty strings, so their getters
     * return "" rather than null unless a setter stores null.
     */
    private String id = "";
    private String room_id = "";
    private String creater;
    private String room_number = "";
    private String room_name = "";
    private String room_avatar = "";
    private String introductions;
    private int online_num;
    private String member_gold;
    // 房间最大承受能力人数
    private String room_max;
    private String ontime;
    private int member_number;
    private String room_level;
    // 总热度
    private String total_hot;
    private List<RoomActivity> active;
    // 今日热度
    private String today_hot;
    private int user_type;
    private String password;
    private String text_room;
    private int is_follow;
    private int room_type;
    private String family_id;
    private String family_name;
    private String country;
    private String room_rank_img;
    private String tag_name;
    // 房间标签颜色
    private String tag_color;
    private Auth auth;
    private EnterProp prop;

    private String room_report;

    /**
     * Falls back to id when room_id is null or empty. For example, room_id "" with id "42" returns
     * "42". If both are unset, the result is id's initial "".
     */
    public String getRoom_id() {
        if (room_id == null || room_id.isEmpty()) {
            return id;
        }
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getText_room() {
        return text_room;
    }

    public void setText_room(String text_room) {
        this.text_room = text_room;
    }

    public String getCreater() {
        return creater == null ? "" : creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_avatar() {
        return room_avatar;
    }

    public void setRoom_avatar(String room_avatar) {
        this.room_avatar = room_avatar;
    }

    public String getIntroductions() {
        return introductions;
    }

    public void setIntroductions(String introductions) {
        this.introductions = introductions;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Trims before the emptiness check, so null, "" and "   " all become "0". getMax and getOntime
     * do not trim, so a value made only of spaces passes through them unchanged.
     */
    public String getMember_gold() {
        if (member_gold == null || member_gold.trim().isEmpty()) {
            return "0";
        }
        return member_gold;
    }

    public void setMember_gold(String member_gold) {
        this.member_gold = member_gold;
    }

    /**
     * Reads and writes room_max under the shorter name Max, and returns "0" when it is null or
     * empty.
     */
    public String getMax() {
        if (room_max == null || room_max.isEmpty()) {
            return "0";
        }
        return room_max;
    }

    public void setMax(String room_max) {
        this.room_max = room_max;
    }

    /**
     * Uses the same "0" fallback as getMax for a null or empty ontime.
     */
    public String getOntime() {
        if (ontime == null || ontime.isEmpty()) {
            return "0";
        }
        return ontime;
    }

    public void setOntime(String ontime) {
        this.ontime = ontime;
    }

    public int getMember_number() {
        return member_number;
    }

    public void setMember_number(int member_number) {
        this.member_number = member_number;
    }

    public String getRoom_level() {
        return room_level;
    }

    public void setRoom_level(String room_level) {
        this.room_level = room_level;
    }

    public String getTotal_hot() {
        return total_hot;
    }

    public void setTotal_hot(String total_hot) {
        this.total_hot = total_hot;
    }

    public String getToday_hot() {
        return today_hot;
    }

    public void setToday_hot(String today_hot) {
        this.today_hot = today_hot;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Treats both null and "0" as no family and returns "" for either, while any other id is
     * returned as stored.
     */
    public String getFamily_id() {
        return family_id == null || family_id.equals("0") ? "" : family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_name() {
        return family_name == null ? "" : family_name;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getRoom_rank_img() {
        return room_rank_img == null ? "" : room_rank_img;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getTag_name() {
        return tag_name == null ? "" : tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Trims the stored color, so " #FF0000 " becomes "#FF0000", and null becomes "".
     */
    public String getTag_color() {
        return tag_color == null ? "" : tag_color.trim();
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public String getRoom_report() {
        return room_report == null ? "" : room_report;
    }

    public void setRoom_report(String room_report) {
        this.room_report = room_report;
    }

    /**
     * Reads through auth and returns 2 when auth is null, and getTextAuth and getSeat_auth use the
     * same default of 2.
     */
    public int getPicture_auth() {
        return auth == null ? 2 : auth.getPicture_auth();
    }

    /**
     * Writes through to auth and does nothing when auth is null, so a value set before auth exists
     * is lost and the getter keeps returning 2. The other permission setters behave the same way.
     */
    public void setPicture_auth(int picture_auth) {
        if (auth != null) {
            auth.setPicture_auth(picture_auth);
        }
    }

    public int getTextAuth() {
        return auth == null ? 2 : auth.getText_auth();
    }

    public void setTextAuth(int text_auth) {
        if (auth != null) {
            auth.setText_auth(text_auth);
        }
    }

    public int getSeat_auth() {
        return auth == null ? 2 : auth.getSeat_auth();
    }

    public void setSeatAuth(int seat_auth) {
        if (auth != null) {
            auth.setSeat_auth(seat_auth);
        }
    }

    /**
     * Stores the count in auth.craps. getDiceCount returns 1 when auth is null, and also when
     * craps is 0, through Auth.getCraps.
     */
    public void setDiceCount(int craps) {
        if (auth != null) {
            auth.setCraps(craps);
        }
    }

    public int getDiceCount() {
        return auth == null ? 1 : auth.getCraps();
    }

    /**
     * Returns 5 when there is no auth. With auth it returns seat_number as stored, which is 0 when
     * it was never set, since Auth.getSeat_number has no fallback.
     */
    public int getSeatNumber() {
        if (auth != null) {
            return auth.getSeat_number();
        }
        return 5;
    }

    /**
     * Accepts only 5 or 10, and only when auth exists. Any other count, such as 8, is ignored and
     * the previous value stays.
     */
    public void setSeatNumber(int seat_number) {
        if ((seat_number == 5 || seat_number == 10) && auth != null) {
            auth.setSeat_number(seat_number);
        }
    }

    public List<RoomActivity> getActive() {
        return active;
    }

    /**
     * The setter takes a double, but this getter returns the string built by
     * ChannelMessagesParseHelper.getContribution.
     */
    public String getCost_money() {
        return ChannelMessagesParseHelper.getContribution(cost_money);
    }

    /**
     * True only when auth exists and room_fist is exactly 1, so an unset 0 or any other value
     * reads as false.
     */
    public boolean fingerGameOnSeat() {
        return auth != null && auth.getRoom_fist() == 1;
    }

    public void setFingerGameOnSeat(int room_fist) {
        if (auth != null) {
            auth.setRoom_fist(room_fist);
        }
    }

    public void setCost_money(double cost_money) {
        this.cost_money = cost_money;
    }

    /**
     * Declared below its accessors and reads as 0.0 until setCost_money is called.
     */
    private double cost_money;

    /**
     * Returns the prop's svga value, or "" when no prop is attached, and getProp_name uses the
     * same null guard.
     */
    public String getEnterEffect() {
        return prop == null ? "" : prop.getSvga();
    }

    public String getProp_name() {
        return prop == null ? "" : prop.getProp_name();
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing ChatRoom. Its
     * permission fields have no defaults of their own; the fallback of 2 exists only in the outer
     * wrappers.
     */
    public class Auth implements Serializable {
        private int seat_auth;
        private int picture_auth;
        private int text_auth;
        // 手指游戏权限 1可以启动
        private int room_fist;
        // 骰子数量
        private int craps;
        // 房间麦序数量
        private int seat_number;

        public int getPicture_auth() {
            return picture_auth;
        }

        public void setPicture_auth(int picture_auth) {
            this.picture_auth = picture_auth;
        }

        public int getText_auth() {
            return text_auth;
        }

        public void setText_auth(int text_auth) {
            this.text_auth = text_auth;
        }

        public int getSeat_auth() {
            return seat_auth;
        }

        public void setSeat_auth(int seat_auth) {
            this.seat_auth = seat_auth;
        }

        public int getRoom_fist() {
            return room_fist;
        }

        public void setRoom_fist(int room_fist) {
            this.room_fist = room_fist;
        }

        /**
         * Maps an unset or zero count to 1, while negative values pass through unchanged.
         */
        public int getCraps() {
            return craps == 0 ? 1 : craps;
        }

        public void setCraps(int craps) {
            this.craps = craps;
        }

        public int getSeat_number() {
            return seat_number;
        }

        public void setSeat_number(int seat_number) {
            this.seat_number = seat_number;
        }
    }
}
