/*
 * Implemented by the room screen. Seat events carry a seat position, user events a member or id,
 * and count events the new value.
 */
package com.lorvofen.liaoba.view.chatRoom.manager;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;

/**
 * 房间管理器回调房间页面
 */
public interface ChatRoomView {

    void onUnReadMessageChange(int messageUnRead);

    void onEnterRoomUser(ChatRoomOnlineMember user, boolean isFirst);

    void onLevelRoomUser(String id);

    void onSeatChange(int position);

    void onSeatStatusChange(boolean in_seat);

    void onContributionChange(String contribution);

    void onInviteToSeat(String inviteId);

    void onSeatNumberChange();

    void onThemeChange(String id);

    /**
     * Gives the seat position together with the reported volume for that seat.
     */
    void onSpeaking(int position, int volume);

    void levelRoom();

    void onlineNumChange(int onlineNumber);
}
