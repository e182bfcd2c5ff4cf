// Stand-in for the OpenInstall SDK (not the real library): install result adapter: parses a success
// with a_2's parser and reports to the listener on the main looper.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

class c_2 implements com.fm.openinstall.a.m {
    private final a_2 client;
    private final AppInstallListener listener;

    c_2(a_2 client, AppInstallListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(com.fm.openinstall.c.b result) {
        AppData data = null;
        String error = null;
        if (result.a() == com.fm.openinstall.c.c.SUCCESS) {
            try {
                data = a_2.access$6200(client, result.d());
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        } else {
            error = result.c();
        }
        AppData d = data;
        String err = error;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(d, err));
    }
}
