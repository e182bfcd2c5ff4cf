/*
 * Outcome of a finger-guessing game: the winner id and the prize gift's count, image URL and big
 * effect, with plain getters and setters. Unlike FingerGuessingVsResult, none of these getters
 * replaces null with "".
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class FingerGuessingGameResult {
    private String fist_id;// 胜者（猜拳胜利者Id）
    private int gift_number;// 猜拳礼物数量
    private String gift_url;// 礼物图片url
    private String big_effect;// 礼物大特效

    public String getFist_id() {
        return fist_id;
    }

    public void setFist_id(String fist_id) {
        this.fist_id = fist_id;
    }

    public int getGift_number() {
        return gift_number;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getBig_effect() {
        return big_effect;
    }

    public void setBig_effect(String big_effect) {
        this.big_effect = big_effect;
    }
}
