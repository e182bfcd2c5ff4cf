/*
 * Event describing a seat operation, optionally with the user involved, a seat position and a time
 * value. Fields that a constructor does not take keep their defaults: chatRoomUser null,
 * seatPosition 0 and killOfTime 0. Only killOfTime can be changed afterwards, through
 * setKillOfTime.
 */
package com.lorvofen.liaoba.view.chatRoom.eventBus;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;

public class ChatRoomSeatOperationEvents {

    private ChatRoomOperation operation;
    private ChatRoomUser chatRoomUser;
    private int seatPosition;
    /**
     * No constructor sets this; it stays 0 unless setKillOfTime is called.
     */
    private long killOfTime = 0;

    public ChatRoomSeatOperationEvents(ChatRoomOperation operation) {
        this.operation = operation;
    }

    public ChatRoomSeatOperationEvents(ChatRoomOperation operation, ChatRoomUser chatRoomUser) {
        this.operation = operation;
        this.chatRoomUser = chatRoomUser;
    }

    public ChatRoomSeatOperationEvents(ChatRoomOperation operation, ChatRoomUser chatRoomUser, int seatPosition) {
        this.operation = operation;
        this.chatRoomUser = chatRoomUser;
        this.seatPosition = seatPosition;
    }

    public ChatRoomOperation getOperation() {
        return operation;
    }

    public ChatRoomUser getChatRoomUser() {
        return chatRoomUser;
    }

    public int getSeatPosition() {
        return seatPosition;
    }

    /**
     * Falls back to an empty string when the event has no user; getChatRoomUserName does the same.
     */
    public String getChatRoomUserId(){
        return chatRoomUser == null ? "" : chatRoomUser.getId();
    }

    public String getChatRoomUserName(){
        return chatRoomUser == null ? "" : chatRoomUser.getName();
    }

    public long getKillOfTime() {
        return killOfTime;
    }

    public void setKillOfTime(long killOfTime) {
        this.killOfTime = killOfTime;
    }

}
