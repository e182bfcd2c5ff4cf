/*
 * Holds the home recommendation data: a list of Banner ads and a list of ChatRoom entries. Each
 * list is read and set through plain getters and setters, with no copying and no null checks.
 */
package com.lorvofen.liaoba.model.home.bean;

import com.lorvofen.liaoba.bean.Banner;
import com.lorvofen.liaoba.bean.ChatRoom;

import java.util.List;

public class HomeRecommend {
    private List<Banner> ad_list;
    private List<ChatRoom> room_list;

    public List<Banner> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<Banner> ad_list) {
        this.ad_list = ad_list;
    }

    public List<ChatRoom> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<ChatRoom> room_list) {
        this.room_list = room_list;
    }
}
