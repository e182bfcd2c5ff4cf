package com.lorvofen.liaoba.bean;

/**
 * A gift on a user's gift wall and how many of it were received.
 */
public class GiftWall {
    private String thumb;
    private String gift_name;
    private String number;

    public String getThumb() {
        return thumb;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getNumber() {
        return number;
    }
}
