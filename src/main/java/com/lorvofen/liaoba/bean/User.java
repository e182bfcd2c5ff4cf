/*
 * A user profile that also implements ChatKit's IUser, so the same object can be handed to the
 * chat UI. The int flags is_follow, other_follow, me_is_black, is_super, other_super and
 * is_register are exposed as booleans that are true only for 1, and spread only for 2. Many text
 * getters turn null into "" or a fixed default. The IUser methods return user_id and nickname
 * unmapped. room_id, text_room, password, is_super, other_super and is_register have getters but
 * no setters.
 */
package com.lorvofen.liaoba.bean;

import com.stfalcon.chatkit.commons.models.IUser;

public class User implements IUser {

    private String avatar;
    /**
     * credit, credit1 and credit2 are plain doubles that are stored and returned with no rounding
     * or conversion in this class.
     */
    private double credit;
    private double credit1;
    private int is_register;
    private String token;
    private String talk_token;
    private String nickname;
    private String sex;
    private String birthday;
    private int type;
    private int level;
    private int is_vip;
    private String sign;
    // 用户ID
    private String user_id;
    private String city;
    private String country;
    // 靓号
    private String user_no;
    // 爱好
    private String love;
    private String tip;
    private double credit2;
    private String mobile;
    // 用户关注人数
    private int follow_number;
    // 用户粉丝人数
    private int fans_number;
    // 谁看过我
    private int see_number;
    private String id;
    // 活跃值总数
    private double active_value;

    // 魅力值
    private double charm_value;
    // 贡献值
    private double contribution_value;

    // 活跃等级
    private int active_level;

    // 魅力等级
    private int charm_level;

    // 财富等级
    private int wealth_level;

    //1 关注 0 未关注
    private int is_follow;
    // 亲密度
    private int familiarity;
    // 0: 未拉黑  1拉黑
    private int is_black;
    // 0: 无效  1 拉黑
    private int me_is_black;
    // TA是否关注我
    private int other_follow;

    public void setId(String id) {
        this.id = id;
    }

    private String room_id;
    private String text_room;
    private String password;

    private int is_super;
    private int other_super;
    private String family_id;
    private String family_name;
    // 公会分销员 2
    private int spread;

    /**
     * Maps null to "", so display code always gets a string.
     */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Defaults to "0" only when sex is null, and other values, including "", are returned as
     * stored.
     */
    public String getSex() {
        return sex == null ? "0" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getCredit1() {
        return credit1;
    }

    public void setCredit1(double credit1) {
        this.credit1 = credit1;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTalk_token() {
        return talk_token == null ? "" : talk_token;
    }

    public void setTalk_token(String talk_token) {
        this.talk_token = talk_token;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }


    public String getSign() {
        return sign == null ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Maps null to "", unlike getId and getUser_no, which read the field directly.
     */
    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Falls back to user_id when user_no is null or empty. For example, user_no "" with user_id
     * "1001" returns "1001". If both are null the result is null, because this reads the field
     * rather than getUser_id.
     */
    public String getUser_no() {
        return user_no == null || user_no.isEmpty() ? user_id : user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLove() {
        return love == null ? "" : love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getTip() {
        return tip == null ? "" : tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public double getCredit2() {
        return credit2;
    }

    public void setCredit2(double credit2) {
        this.credit2 = credit2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getFollow_number() {
        return follow_number;
    }

    public void setFollow_number(int follow_number) {
        this.follow_number = follow_number;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }

    public int getSee_number() {
        return see_number;
    }

    public void setSee_number(int see_number) {
        this.see_number = see_number;
    }

    public double getActive_value() {
        return active_value;
    }

    public void setActive_value(double active_value) {
        this.active_value = active_value;
    }

    public double getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(double charm_value) {
        this.charm_value = charm_value;
    }

    public double getContribution_value() {
        return contribution_value;
    }

    public void setContribution_value(double contribution_value) {
        this.contribution_value = contribution_value;
    }

    public int getActive_level() {
        return active_level;
    }

    public void setActive_level(int active_level) {
        this.active_level = active_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }


    /**
     * Supplies the IUser id from user_id unmapped, so it can be null where getUser_id would return
     * "".
     */
    @Override
    public String getId() {
        return user_id;
    }

    /**
     * Returns nickname unmapped for IUser, so it can be null, unlike getNickname.
     */
    @Override
    public String getName() {
        return nickname;
    }

    /**
     * The single avatar getter, shared with IUser, and it maps null to "".
     */
    @Override
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    /**
     * Returns is_black as a raw int, while me_is_black and the follow flags below are converted to
     * booleans.
     */
    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    /**
     * Only 1 is true, so 0, 2 or any other value reads as false. getMe_is_black and getIs_follow
     * use the same rule, and their setters still take ints.
     */
    public boolean getOther_follow() {
        return other_follow == 1;
    }

    public void setOther_follow(int other_follow) {
        this.other_follow = other_follow;
    }

    public boolean getMe_is_black() {
        return me_is_black == 1;
    }

    public void setMe_is_black(int me_is_black) {
        this.me_is_black = me_is_black;
    }

    public boolean getIs_follow() {
        return is_follow == 1;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getRoom_id() {
        return room_id == null ? "" : room_id;
    }


    public String getText_room() {
        return text_room == null ? "" : text_room;
    }

    /**
     * Returns password as stored, so it may be null, unlike getRoom_id and getText_room.
     */
    public String getPassword() {
        return password;
    }

    public boolean isSuper() {
        return is_super == 1;
    }

    public boolean otherSuper() {
        return other_super == 1;
    }

    /**
     * Treats null and "0" alike as no family and returns "" for both.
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

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    /**
     * True only for the value 2, and any other value, including an unset 0 or 1, is false.
     */
    public boolean isSpread() {
        return spread == 2;
    }

    /**
     * True only when is_register is 1, so an absent value reads as 0 and therefore false.
     */
    public boolean isRegister() {
        return is_register == 1;
    }

}
