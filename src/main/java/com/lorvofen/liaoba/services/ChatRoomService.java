/*
 * Bound service whose binder starts a background loop that, every five minutes while the current
 * chat room is not empty, reports to the server whether this user holds a seat and how many users
 * are seated. The loop runs until stopThread clears the shared flag. The flag is read only at the
 * top of each pass, so a pass that is already sleeping still sends its report.
 */
package com.lorvofen.liaoba.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;

/**
 * 开启定时服务 为了每隔5分钟到一次接口 确定在线用户人数
 */
public class ChatRoomService extends Service {

    private MyBinder mBinder = new MyBinder();
    /**
     * Volatile so that the worker thread sees the write made by stopThread on another thread.
     */
    private volatile boolean isRun = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

   public class MyBinder extends Binder {
        public void startThread() {
            new Thread(() -> {
                while (isRun) {
                    try {
                        SystemClock.sleep(5 * 60 * 1000);

                        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().isChatRoomNotEmpty()) {

                            //判断自己是否在麦上
                            int is_seat = ChatRoomManager.getInstance().isSeat(Util.getId()) ? 1 : 0;
                            //在麦人数
                            int num = ChatRoomManager.getInstance().getOnSeatUserList().size();
                            // For example, with this user seated among 3 seated users, this sends
                            // (roomId, 1, 3). Any exception in a pass is swallowed, so the loop
                            // keeps running.
                            ChatRoomRequestUtils.reportOnlineNum(BaseApplication.getInstance(), ChatRoomManager.getInstance().getCf().getChatRoomId(), is_seat, num);
                        }
                    } catch (Exception ignore) { }
                }
            }).start();
        }

        public void stopThread() {
            isRun = false;
        }
    }
}
