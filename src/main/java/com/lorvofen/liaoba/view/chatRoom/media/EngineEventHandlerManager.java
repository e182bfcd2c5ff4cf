/*
 * Passes Agora RTC engine callbacks on to every registered SubEngineEventHandler. WorkerThread
 * gives the single IRtcEngineEventHandler below to RtcEngine.create. That handler forwards five
 * callbacks to each handler in the order the handlers were added.
 */
package com.lorvofen.liaoba.view.chatRoom.media;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把声网回调分发给注册的处理器
 */
public class EngineEventHandlerManager {

    /**
     * A copy-on-write list lets handlers be added or removed from any thread, even while a
     * callback loop is running; each loop sees the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<SubEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(SubEngineEventHandler handler) {
        // addIfAbsent keeps a single entry per handler, so adding the same handler twice does not
        // make it receive callbacks twice.
        handlers.addIfAbsent(handler);
    }

    public void removeEventHandler(SubEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Package-private so that WorkerThread can pass it to the engine; only these five callbacks
     * reach the handlers.
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (SubEngineEventHandler handler : handlers) handler.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (SubEngineEventHandler handler : handlers) handler.onUserJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (SubEngineEventHandler handler : handlers) handler.onUserOffline(uid, reason);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (SubEngineEventHandler handler : handlers) handler.onAudioVolumeIndication(speakers, totalVolume);
        }

        @Override
        public void onAudioMixingFinished() {
            for (SubEngineEventHandler handler : handlers) handler.onAudioMixingFinished();
        }
    };
}
