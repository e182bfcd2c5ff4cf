/*
 * Owns the Agora RtcEngine, which the constructor creates on the caller's thread with the
 * live-broadcasting profile, and a Looper thread on which join and leave run. post() waits in
 * waitForReady until run() has created the Handler. The thread must therefore be started before
 * joinChannel or leaveChannel is called, or those calls keep waiting.
 */
package com.lorvofen.liaoba.view.chatRoom.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvofen.liaoba.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

/**
 * 声网工作线程：持有RtcEngine，在此线程加入/离开频道
 */
public class WorkerThread extends Thread {

    private final Context mContext;
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final EngineEventHandlerManager mEngineEventHandlerManager = new EngineEventHandlerManager();
    private RtcEngine mRtcEngine;
    private Handler mWorkerHandler;
    private boolean mReady;

    public WorkerThread(Context context) {
        this.mContext = context;
        mRtcEngine = RtcEngine.create(mContext, mContext.getString(R.string.private_app_id), mEngineEventHandlerManager.mRtcEventHandler);
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler and the ready flag are set under the lock, and notifyAll wakes any thread
        // waiting in waitForReady.
        synchronized (this) {
            mWorkerHandler = new Handler();
            mReady = true;
            notifyAll();
        }
        Looper.loop();
    }

    public synchronized void waitForReady() {
        while (!mReady) {
            try {
                // Waits in 20 ms slices and checks the flag again after each slice.
                wait(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public EngineEventHandlerManager getEngineEventHandlerManager() {
        return mEngineEventHandlerManager;
    }

    public void joinChannel(final String channel, final int uid) {
        post(() -> {
            // Joins with no token and an empty info string. The channel is recorded in the config
            // once the join call has been made.
            mRtcEngine.joinChannel(null, channel, "", uid);
            mEngineConfig.setChannel(channel);
        });
    }

    public void leaveChannel(final String channel) {
        post(() -> {
            // Clears the recorded channel once the leave call has been made.
            mRtcEngine.leaveChannel();
            mEngineConfig.setChannel(null);
        });
    }

    private void post(Runnable runnable) {
        waitForReady();
        mWorkerHandler.post(runnable);
    }
}
