package com.lorvofen.liaoba.bean.chatRoom;

/**
 * A quantity preset of the gift dialog and its label.
 */
public class GiftNum {
    private int number;
    private String name;

    public GiftNum(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
