/*
 * Mutable holder for a room-level change event, set by Message as its info_change_message. The
 * constructor takes a type code and an auth state; the like count and seat number are filled
 * afterwards through setters.
 */
package com.lorvofen.liaoba.bean.chatRoom;

public class ChatRoomInfoChangeMessage {
    private int type;
    private int auth_state;
    private int craps;// 点赞数
    private int seat_number;// 麦位号

    /**
     * Leaves craps and seat_number at 0 until their setters run.
     */
    public ChatRoomInfoChangeMessage(int type, int auth_state) {
        this.type = type;
        this.auth_state = auth_state;
    }

    public ChatRoomInfoChangeMessage() {
    }

    public int getType() {
        return type;
    }

    public int getAuth_state() {
        return auth_state;
    }

    public int getCraps() {
        return craps;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public void setCraps(int craps) {
        this.craps = craps;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public int getSeat_number() {
        return seat_number;
    }
}
