package com.lorvofen.liaoba.bean.chatRoom;

/**
 * A gift offered as the finger-guessing stake: id and number are sent as gift_id/gift_number;
 * thumb, name and price are for display. select is local.
 */
public class FingerGuessingGift {
    private String id;
    private int number;
    private String thumb;
    private String name;
    private String price;
    private boolean select;

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
