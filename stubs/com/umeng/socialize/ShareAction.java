// Stand-in for Umeng social (not the real library): no platform app is reached; share() (or open(),
// which takes the first platform of the display list) reports onStart then onResult to the
// callback on the main looper, and keeps the last shared link for inspection.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static volatile UMWeb lastShared;

    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARE_MEDIA p = platform;
        lastShared = web;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(p);
            callback.onResult(p);
        });
    }

    public void open() {
        if (platform == null && displayList != null && displayList.length > 0) platform = displayList[0];
        share();
    }

    public static UMWeb getLastShared() {
        return lastShared;
    }
}
