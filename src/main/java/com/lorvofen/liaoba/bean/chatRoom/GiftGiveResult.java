/*
 * Gift-sending record: sender and avatar, receiver, gift name and count, image and effect URLs,
 * combo count and money spent. ChatRoomMessage and FingerGuessing carry it. The string getters
 * turn null into "", except for the sender avatar and the gift URL.
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class GiftGiveResult {
    private String sender;//  送出的人
    private String sender_avatar;
    private String accepter;//  被送礼的人
    private String gift_name;//  礼物名字
    private int gift_number; // 送出的礼物的数量
    private String gift_url;// 礼物的图片地址
    private String effect_url; // 礼物的特效图片
    private int combo;// 已经连击了几次
    private double cost_money;// 实际花费金额

    /**
     * Leaves combo at 0 and every string field null.
     */
    public GiftGiveResult() {
    }

    /**
     * Builds a single, non-combo gift: gift_name is set to "" and combo to 1. cost_money stays
     * 0.0, since there is no setter for it.
     */
    public GiftGiveResult(String sender, String sender_avatar, String accepter, int gift_number, String gift_url,
            String effect_url) {
        this.sender = sender;
        this.sender_avatar = sender_avatar;
        this.accepter = accepter;
        this.gift_name = "";
        this.gift_number = gift_number;
        this.gift_url = gift_url;
        this.effect_url = effect_url;
        this.combo = 1; // 单个礼物，不连击
    }

    public String getSender() {
        return sender == null ? "" : sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public String getAccepter() {
        return accepter == null ? "" : accepter;
    }

    public void setAccepter(String accepter) {
        this.accepter = accepter;
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_number() {
        return gift_number;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    public String getGift_url() {
        // Returns null as stored, unlike the sender and accepter getters.
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getEffect_url() {
        // Trims surrounding whitespace, so ChatRoomMessage.getBigEffectUrl gets "" for null and a
        // trimmed URL otherwise.
        return effect_url == null ? "" : effect_url.trim();
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public double getCost_money() {
        return cost_money;
    }
}
