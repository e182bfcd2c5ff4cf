// Stand-in for the OpenInstall SDK (not the real library): the app-facing facade, handing on to the
// SDK's own client a_2 (kept in the repo). The attribution server cannot be had: its stand-in
// (com.fm.openinstall.c.a) answers every request with an error, so install data never arrives.
// The app key is the package name.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;

public final class OpenInstall {
    private static a_2 client;

    public static synchronized void init(Context context) {
        if (client == null) client = new a_2(context.getApplicationContext(), context.getPackageName());
    }

    public static void getInstall(AppInstallListener listener) {
        if (client != null) client.a(listener, 0);
        else new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(null, "not initialized"));
    }

    public static void reportRegister() {
        if (client != null) client.a();
    }
}
