/*
 * Wraps a ChatRoomUser with per-room status fields and a Unix timestamp. The id, name and avatar
 * getters read through the wrapped user and fall back to "" when none is set, so a member built
 * with the no-arg constructor still yields non-null strings.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import com.lorvofen.liaoba.common.utils.TimeUtil;

public class ChatRoomMember {
    /**
     * Fixed platform label; no method in this class reads or changes it.
     */
    private String platform = "Android_1.5";

    private ChatRoomUser user;
    private int status;
    private int voice_status;
    private int seat_voice_status;
    private long update_time;

    public ChatRoomMember() {
    }

    /**
     * Stamps update_time with the current Unix time from TimeUtil; the no-arg constructor leaves
     * it at 0.
     */
    public ChatRoomMember(ChatRoomUser user) {
        this.user = user;
        this.update_time = TimeUtil.getNowUnixTime();
    }

    public String getUser_id() {
        return user == null ? "" : user.getId();
    }

    public String getName() {
        return user == null ? "" : user.getName();
    }

    public String getAvatar() {
        return user == null ? "" : user.getAvatar();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public ChatRoomUser getUser() {
        return user;
    }

    public void setUser(ChatRoomUser user) {
        this.user = user;
    }

    public int getSeat_voice_status() {
        return seat_voice_status;
    }

    public void setSeat_voice_status(int seat_voice_status) {
        this.seat_voice_status = seat_voice_status;
    }
}
