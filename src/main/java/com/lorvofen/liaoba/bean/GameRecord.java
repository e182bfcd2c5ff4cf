package com.lorvofen.liaoba.bean;

/**
 * A finger-guessing record; a tap enters the room it was played in.
 */
public class GameRecord {
    private String room_id;
    private String text_room;
    private String password;

    public String getRoom_id() {
        return room_id;
    }

    public String getText_room() {
        return text_room;
    }

    public String getPassword() {
        return password;
    }
}
