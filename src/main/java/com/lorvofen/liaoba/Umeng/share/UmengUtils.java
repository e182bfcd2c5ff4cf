/*
 * Builds a web link from a ShareBuilder's url, title and content, and opens a share panel for it
 * listing WeChat, QQ and Facebook. Only a successful result reaches the caller's listener; start,
 * error and cancel events do nothing.
 */
package com.lorvofen.liaoba.Umeng.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：分享房间链接，成功后回调
 */
public final class UmengUtils {

    private UmengUtils() {
    }

    /**
     * Receives the platform the link was shared to; called only from the library's result
     * callback.
     */
    public interface OnShareSuccessListener {
        void onSuccess(SHARE_MEDIA share_media);
    }

    public static void chatRoomShare(Activity activity, ShareBuilder builder, OnShareSuccessListener listener) {
        // The builder's fields are read directly, so any field never set is passed on as null.
        UMWeb web = new UMWeb(builder.url);
        web.setTitle(builder.title);
        web.setDescription(builder.content);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.FACEBOOK)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // A null listener is allowed, and a successful share is then just dropped.
                        if (listener != null) listener.onSuccess(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .open();
    }

    public static void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * Fluent holder: each setter returns the same builder so calls can chain, and any field not
     * set stays null.
     */
    public static class ShareBuilder {
        private String title;
        private String content;
        private String url;

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
