/*
 * Holds one finger-guessing result as parsed from JSON: the room with its text and password, the
 * winner and loser nicknames, and how many gifts were staked.
 */
package com.lorvofen.liaoba.bean;

/**
 * A finger-guessing record; a tap enters the room it was played in.
 */
public class GameRecord {
    private String room_id;
    private String text_room;
    private String password;
    private String winner_nickname;
    private String loser_nickname;
    private int gift_number;

    public String getRoom_id() {
        return room_id;
    }

    public String getText_room() {
        return text_room;
    }

    public String getPassword() {
        return password;
    }

    public String getWinner_nickname() {
        // A null nickname becomes an empty string, so callers can show or join it without a null
        // check.
        return winner_nickname == null ? "" : winner_nickname;
    }

    public String getLoser_nickname() {
        return loser_nickname == null ? "" : loser_nickname;
    }

    public int getGift_number() {
        return gift_number;
    }
}
