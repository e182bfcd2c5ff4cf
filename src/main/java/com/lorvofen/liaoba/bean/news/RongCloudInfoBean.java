package com.lorvofen.liaoba.bean.news;

/**
 * The IM token of the current user (chat/getToken), or another user's profile (chat/refresh).
 */
public class RongCloudInfoBean {
    private String talk_token;
    private String nickname;
    private String avatar;

    public String getTalk_token() {
        return talk_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
