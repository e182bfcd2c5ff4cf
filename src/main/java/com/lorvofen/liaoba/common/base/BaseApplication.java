/*
 * At process start, sets up HTTP, a crash handler, IM, install tracking and cloud push. It then
 * connects the IM session right away if a user is logged in, or later when the login/register
 * broadcast arrives. A static field holds the instance for code without a Context, and the class
 * lazily creates one media worker thread and one signalling client, each behind the instance lock.
 */
package com.lorvofen.liaoba.common.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.fm.openinstall.OpenInstall;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Constant;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.CrashHandler;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.rongcloud.RongCloudManager;
import com.lorvofen.liaoba.view.chatRoom.media.WorkerThread;

import io.agora.AgoraAPIOnlySignal;
import io.rong.imkit.RongIM;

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
        // Set before any other setup, so getInstance already returns this instance to code run by
        // the calls below.
        application = this;
        Util.initOKHttptils();
        // Uncaught exceptions in every thread go to CrashHandler instead of the default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        RongIM.init(this);
        OpenInstall.init(this);
        PushServiceFactory.init(this);
        // Both callbacks are empty, so the result of push registration is neither logged nor acted
        // on.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        RongCloudManager.initExtensionModule();
        // 登录/注册成功后发出的广播：连接融云
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connectRongCloud();
            }
        }, new IntentFilter(Constant.RONG_CONNECT_BROADCAST));
        // Covers a user still logged in from an earlier session, for whom no login broadcast is
        // sent.
        if (Util.isLogin(this)) {
            connectRongCloud();
        }
    }

    /**
     * 用保存的融云token连接（token无效时RongCloudManager会向服务器重新获取），并设置用户信息提供者
     */
    private void connectRongCloud() {
        RongCloudManager.refleshUserInfo(this);
        RongCloudManager.connect(this, SharedPre.getString(Constant.IM_TOKEN, ""), null);
    }

    /**
     * 创建声网工作线程（已创建则不再创建）
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            // Blocks the caller until the thread reports ready, so getWorkerThread afterwards
            // returns a usable thread; synchronized stops two callers from starting two threads.
            mWorkerThread.waitForReady();
        }
    }

    /**
     * Returns null until initWorkerThread has run.
     */
    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public synchronized AgoraAPIOnlySignal getAgoraAPIOnlySignal() {
        if (mAgoraAPI == null) {
            // Created on the first call with the app id string resource, then reused.
            mAgoraAPI = AgoraAPIOnlySignal.getInstance(this, getString(R.string.private_app_id));
        }
        return mAgoraAPI;
    }
}
