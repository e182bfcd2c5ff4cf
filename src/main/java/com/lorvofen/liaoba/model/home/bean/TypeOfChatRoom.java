/*
 * Groups the lists for one kind of chat room: the ChatRoom list plus two histories of GameRecord,
 * one under figer_guessing_record and one under red_packet_record. Each list is stored and handed
 * back by reference through its getter and setter, and nothing checks for null or empty lists.
 */
package com.lorvofen.liaoba.model.home.bean;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.GameRecord;

import java.util.List;

public class TypeOfChatRoom {

    /**
     * figer_guessing_record : []
     * room_list : []
     * red_packet_record : []
     */

    private List<GameRecord> figer_guessing_record;
    private List<ChatRoom> room_list;
    /**
     * Uses the same GameRecord element type as figer_guessing_record, so the same bean reads both
     * histories.
     */
    private List<GameRecord> red_packet_record;


    public List<GameRecord> getFiger_guessing_record() {
        return figer_guessing_record;
    }

    public void setFiger_guessing_record(List<GameRecord> figer_guessing_record) {
        this.figer_guessing_record = figer_guessing_record;
    }

    public List<ChatRoom> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<ChatRoom> room_list) {
        this.room_list = room_list;
    }

    public List<GameRecord> getRed_packet_record() {
        return red_packet_record;
    }

    public void setRed_packet_record(List<GameRecord> red_packet_record) {
        this.red_packet_record = red_packet_record;
    }

}
