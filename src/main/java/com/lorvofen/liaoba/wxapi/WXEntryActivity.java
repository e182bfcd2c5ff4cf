/*
 * Declares the app id constant used for WeChat registration and an entry activity that sets no
 * content and finishes in onCreate.
 */
package com.lorvofen.liaoba.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信SDK回调页（微信登录/支付结果回到这里）；WECHAT_APPID 供 LoginManager、WechatPay 注册和发请求。
 * 这里没有微信客户端，SDK 不会带结果回来，打开后直接关闭。
 */
public class WXEntryActivity extends Activity {

    public static final String WECHAT_APPID = "local-wechat-app-id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
