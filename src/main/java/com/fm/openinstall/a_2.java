/*
 * Public entry point. Its constructor starts initialization through the instance returned by
 * f.a(), and each later request is forwarded there with the caller's listener wrapped in a
 * callback object. Wake-up lookups use either the intent's URI or the data held by b's store, and
 * call the store's c() before the request. It also keeps a first-launch flag under FM_first and
 * passes effect points to the e.f store. Server result JSON is parsed into AppData and exposed
 * through access$6200.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fm.openinstall.a.b;
import com.fm.openinstall.a.f;
import com.fm.openinstall.b.a;
import com.fm.openinstall.f.d;
import com.fm.openinstall.f.e;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    private Context a_3;

    public a_2(Context context, String appKey) {
        this.a_3 = context;
        f.a().a(appKey, a_3);
    }

    /**
     * 获取安装数据
     *
     * @param callback 回调
     * @param timeout  超时时间，毫秒
     */
    public void a(AppInstallListener callback, long timeout) {
        c_2 installCallback = new c_2(this, callback);
        // In f, a timeout below 1000 ms becomes 15000 ms.
        f.a().a(installCallback, timeout);
    }


    /**
     * 注册安装
     */
    public void a() {
        f.a().a(new e_2(this));
    }


    /**
     * 通过openinstall 事件传递（scheme或者uri）拉起，转为获取唤醒数据
     *
     * @param intent        事件传递媒介
     * @param wakeUpAdapter 回调
     */
    public void a(Intent intent, AppWakeUpListener wakeUpAdapter) {
        Uri uri = intent.getData();
        if (com.fm.openinstall.f.b.a)
            com.fm.openinstall.f.b.a("decodeWakeUp");
        // Only the intent's URI is passed; no stored data.
        a(uri, null, wakeUpAdapter);
    }

    /**
     * 不带uri，使用已保存的数据获取唤醒数据
     *
     * @param wakeUpAdapter 回调
     */
    public void a(AppWakeUpListener wakeUpAdapter) {
        if (com.fm.openinstall.f.b.a) {
            com.fm.openinstall.f.b.a("decodeWakeUpYYB");
        }
        b store = b.a(a_3);
        // Passes the data from b's store and no URI.
        a(null, store.b(), wakeUpAdapter);
    }

    /**
     * 上报唤醒统计
     *
     * @param uri 拉起的uri，可为空
     */
    public void a(Uri uri) {
        // A null URI is sent on as null.
        f.a().a(
                uri == null ? null : uri.toString(),
                new d_2(this));
    }

    private void a(Uri uri, a pbData, AppWakeUpListener wakeUpAdapter) {
        b store = b.a(a_3);
        // store.c() runs before the request on every wake-up path.
        store.c();
        f.a().a(uri, pbData, new b_2(this, wakeUpAdapter, uri));
    }

    /**
     * 判断数据是否是openinstall 事件传递（scheme或者uri）拉起
     *
     * @return true 是openinstall 事件传递（scheme或者uri）拉起， false 非openinstall事件传递拉起
     */

    public boolean a(Intent intent) {
        if (intent == null) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        // Only an intent with a data URI whose host e.a accepts counts.
        return e.a(uri.getHost());
    }

    public boolean b(Intent intent) {
        if (intent == null) {
            return false;
        }

        // Checks run in order. A true openinstall_intent extra rejects. An f.a.a extra equal,
        // ignoring case, to f.a.b or f.a.c accepts. A MAIN launcher intent rejects. Anything else
        // is decided by b's store.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            boolean openinstallIntent = bundle.getBoolean("openinstall_intent", false);
            if (openinstallIntent) {
                return false;
            }

            String mediaFrom = bundle.getString(com.fm.openinstall.f.a.a);
            if (mediaFrom != null && (com.fm.openinstall.f.a.b.equalsIgnoreCase(mediaFrom) ||
                    com.fm.openinstall.f.a.c.equalsIgnoreCase(mediaFrom))) {
                return true;
            }
        }

        String action = intent.getAction();
        Set<String> categories = intent.getCategories();
        if ((action != null) && (categories != null) && (action.equals(Intent.ACTION_MAIN)) && (categories.contains(Intent.CATEGORY_LAUNCHER))) {
            return false;
        }

        b store = b.a(a_3);
        return store.a();
    }

    /**
     * 判断app是否首次安装
     *
     * @return true 首次安装， false 非首次安装
     */
    public boolean b() {
        // Stays true until c() writes false.
        return d.b(a_3, "FM_first", true);
    }

    /**
     * 标记app已经首次打开
     */
    public void c() {
        d.a(a_3, "FM_first", false);
    }

    /**
     * 保存效果点
     *
     * @param pointId       效果点id
     * @param pointValue    效果点数值
     */
    public void a(String pointId, long pointValue) {
        if (com.fm.openinstall.f.b.a) {
            com.fm.openinstall.f.b.a("save effectPoint : (%s, %d)", pointId, pointValue);
        }

        com.fm.openinstall.e.f store = com.fm.openinstall.e.f.a(a_3);
        store.a(pointId, pointValue);
    }


    private AppData a(String result) throws JSONException {
        // Null or empty input gives null, not an empty AppData.
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        AppData data = new AppData();
        JSONObject json = new JSONObject(result);

        if (json.has("c")) {
            data.setChannel(json.optString("c"));
        }

        // d is skipped when absent or explicitly null, so AppData's data stays unset.
        if (json.has("d") && !json.isNull("d")) {
            data.setData(json.optString("d"));
        }

        return data;
    }

    static AppData access$6200(a_2 client, String result) throws JSONException {
        return client.a(result);
    }
}
