/*
 * Mutable event holding a single mute flag, given at construction and changeable later through
 * setMute.
 */
package com.lorvofen.liaoba.view.chatRoom.eventBus;

public class ChatRoomEventMute {

    private boolean isMute;

    public ChatRoomEventMute(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

}
