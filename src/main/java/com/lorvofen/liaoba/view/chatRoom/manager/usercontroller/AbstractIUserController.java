/*
 * Declares every room action as an empty method. A subclass overrides only the actions its role
 * may perform, and calls to any other action do nothing. Seat actions take a seat position; user
 * actions take the target ChatRoomUser, and some also take a seat.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;

/**
 * 作用：房间内所有操作的入口，默认不做任何事，各角色按权限重写
 */
public abstract class AbstractIUserController {

    public void roomMute(boolean isMute) {
    }

    public void roomTheme() {
    }

    public void roomMember() {
    }

    public void roomPassword() {
    }

    public void roomSetting() {
    }

    public void roomClosure() {
    }

    public void roomSuperManager() {
    }

    public void share() {
    }

    public void upSeat(int seatPosition) {
    }

    public void openSeat(int seatPosition) {
    }

    public void closeSeat(int seatPosition) {
    }

    /**
     * In the admin controller, isLock selects MIC_LOCK when true and MIC_UNLOCK when false.
     */
    public void lockSeatMic(int seatPosition, boolean isLock) {
    }

    public void openMic(ChatRoomUser chatRoomUser, int seat) {
    }

    public void closeMic(ChatRoomUser chatRoomUser, int seat) {
    }

    /**
     * In the admin controller, the "Other" mic actions act on the given user's seat rather than on
     * the caller.
     */
    public void openOtherMic(ChatRoomUser chatRoomUser, int seat) {
    }

    public void closeOtherMic(ChatRoomUser chatRoomUser, int seat) {
    }

    public void inviteToUpSeat(ChatRoomUser chatRoomUser, int seat) {
    }

    public void killOutOfSeat(ChatRoomUser chatRoomUser, int seat) {
    }

    public void killOutOfRoom(ChatRoomUser chatRoomUser) {
    }

    /**
     * In the admin controller this opens a role picker, and the picker's choice is sent to one of
     * the three memberControl* methods below.
     */
    public void memberControl(ChatRoomUser chatRoomUser) {
    }

    public void memberControlSetAdmin(ChatRoomUser chatRoomUser) {
    }

    public void memberControlSetMember(ChatRoomUser chatRoomUser) {
    }

    public void memberControlAuthCancel(ChatRoomUser chatRoomUser) {
    }

    public void toDice() {
    }

    public void toFingerGuessing() {
    }

    public void toGift(ChatRoomUser chatRoomUser) {
    }

    public void toPicture() {
    }
}
