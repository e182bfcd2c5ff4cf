package com.lorvofen.liaoba.common.base;

import android.app.Application;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.media.WorkerThread;

import io.agora.AgoraAPIOnlySignal;

public class BaseApplication extends Application {

    public static BaseApplication application;

    private WorkerThread mWorkerThread;
    private AgoraAPIOnlySignal mAgoraAPI;

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Util.initOKHttptils();
    }

    /**
     * 创建声网工作线程（已创建则不再创建）
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public synchronized AgoraAPIOnlySignal getAgoraAPIOnlySignal() {
        if (mAgoraAPI == null) {
            mAgoraAPI = AgoraAPIOnlySignal.getInstance(this, getString(R.string.private_app_id));
        }
        return mAgoraAPI;
    }
}
