/*
 * Mutable event holding two independent flags, small and exit. Both are set by the constructor and
 * each can be changed on its own afterwards, so any of the four combinations can be carried.
 */
package com.lorvofen.liaoba.view.chatRoom.eventBus;

public class ChatRoomEventSmallAndExit {

    private boolean small;
    private boolean exit;

    public ChatRoomEventSmallAndExit(boolean small, boolean exit) {
        this.small = small;
        this.exit = exit;
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean isExit() {
        return exit;
    }

    public void setExit(boolean exit) {
        this.exit = exit;
    }

}
