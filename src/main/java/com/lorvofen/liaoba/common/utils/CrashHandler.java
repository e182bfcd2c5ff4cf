/*
 * Acts as an uncaught-exception handler. It leaves any open chat room, logs the throwable, shows a
 * toast and waits two seconds. Then it closes all tracked activities and terminates the process.
 * getTagInfo separately formats a stack trace into short lines of app frames.
 */
package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.content.Intent;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.DebugActivity;
import com.qiang.base.utils.ActivityManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    /**
     * Used for the toast and the launch intent; it is held for the lifetime of the handler.
     */
    private Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //检查是否在聊天室中，如在退出聊天室
        if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            // Leaving the room first gives the chat session a chance to close before the process
            // is killed.
            ChatRoomManager.getInstance().exit();
        }

        processException(e);

        try {
            // The pause comes after the toast and before teardown; if interrupted it is only
            // logged and shutdown continues.
            Thread.sleep(2000);
        } catch (InterruptedException ex) {
            LogUtil.t(ex);
        }

        // Finishes the activities tracked by the base ActivityManager before the process ends.
        ActivityManager.getInstance().exit();
        System.exit(0);
        //重新打开APP
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 线上进行处理
     * @param ex
     */
    private void processException(Throwable ex){
        //打印并保存异常
        LogUtil.t(ex);
        // Both steps run on the crashing thread just before shutdown.
        LogUtil.toast(context, "程序出现异常,即将退出");
    }

    /**
     * 测试使用
     */
    private void debugException(Throwable ex){
        LogUtil.t(ex);
        String info = getTagInfo(Thread.currentThread().getStackTrace());
        DebugActivity.start(context, info, ex);
    }

    /**
     * Walks the frames from index 3 onward, skips LogUtil frames and stops at the first class
     * whose name starts with "android" or "java". Each kept frame becomes one line.
     */
    public static String getTagInfo(StackTraceElement[] elements){
        StringBuilder info = new StringBuilder();
        for (int i = 3; i < elements.length; i++) {
            String fullClass = elements[i].getClassName();
            if(fullClass.equals(LogUtil.class.getName()))continue;
            if(fullClass.startsWith("android") || fullClass.startsWith("java"))break;//独立系统代码就不再打印了
            // For "a.b.Foo" the dot is at index 3, so the substring from 4 gives "Foo". A name
            // without a dot gives -1 + 1 = 0 and stays whole. A line reads like
            // Foo.run(Foo.java:42).
            info.append(String.format("%s.%s(%s:%d)", fullClass.substring(fullClass.lastIndexOf(".") + 1), elements[i].getMethodName(), elements[i].getFileName(), elements[i].getLineNumber()));
            info.append("\n");
        }
        return info.toString();
    }
}
