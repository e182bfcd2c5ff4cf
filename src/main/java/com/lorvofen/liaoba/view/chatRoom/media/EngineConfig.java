/*
 * Holds the user id and channel name. WorkerThread records the channel after issuing a join and
 * sets it back to null after leaving.
 */
package com.lorvofen.liaoba.view.chatRoom.media;

/**
 * 声网引擎当前状态：用户id、频道
 */
public class EngineConfig {

    private int mUid;
    private String mChannel;

    public int getUid() {
        return mUid;
    }

    public void setUid(int uid) {
        this.mUid = uid;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        this.mChannel = channel;
    }
}
