// Stand-in for the OpenInstall SDK (not the real library): wake-up result adapter: parses a success
// with a_2's parser and reports to the listener on the main looper.
package com.fm.openinstall;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

class b_2 implements com.fm.openinstall.a.m {
    private final a_2 client;
    private final AppWakeUpListener listener;

    b_2(a_2 client, AppWakeUpListener listener, Uri uri) {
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
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onWakeUpFinish(d, err));
    }
}
