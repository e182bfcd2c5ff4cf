/*
 * Holds one gift record for a gift wall, filled from JSON; most getters turn a missing value into
 * an empty string.
 */
package com.lorvofen.liaoba.bean.discovery;

import com.google.gson.annotations.SerializedName;

public class DisGiftWall {

    private String recepter_avatar;
    /**
     * Gson reads the JSON key "photo" into this field, while the other fields bind by their own
     * names.
     */
    @SerializedName("photo")
    private String gift_url;
    private String accept_id;
    private String sender_id;
    private String sender_nickname;

    public String getAccept_id() {
        return accept_id==null ? "":accept_id;
    }

    public String getSender_id() {
        // Unlike the other getters, this returns the field as is, so it can be null.
        return sender_id;
    }

    public String getRecepter_avatar() {
        return recepter_avatar==null ? "":recepter_avatar;
    }

    public String getGift_url() {
        return gift_url==null ? "":gift_url;
    }

    public String getSender_name() {
        return sender_nickname==null ? "":sender_nickname;
    }

    public void setRecepter_avatar(String recepter_avatar) {
        this.recepter_avatar = recepter_avatar;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public void setSender_name(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }
}
