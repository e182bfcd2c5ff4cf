package com.lorvofen.liaoba.view.chatRoom.manager;

import com.lorvofen.liaoba.view.chatRoom.animation.GiftBroadcastDispatcher;

/**
 * 持有全站礼物广播的调度器
 */
public class GiftBroadcastManager {

    private static GiftBroadcastManager instance;

    private final GiftBroadcastDispatcher dispatcher = new GiftBroadcastDispatcher();

    public static synchronized GiftBroadcastManager getInstance() {
        if (instance == null) {
            instance = new GiftBroadcastManager();
        }
        return instance;
    }

    public GiftBroadcastDispatcher getDispatcher() {
        return dispatcher;
    }
}
