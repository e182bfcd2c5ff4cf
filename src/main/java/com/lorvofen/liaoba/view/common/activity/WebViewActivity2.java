/*
 * Starts WebViewActivity under its own class with url, title and a boolean "flag" extra. It sets
 * no "buttom" extra, so the inherited screen hides the bottom bar.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 第二种网页入口（家族、等级、贵族、商城页面）；flag 各调用处都传 false，保存在 extra 中
 */
public class WebViewActivity2 extends WebViewActivity {

    public static void start2(Context context, String url, String title, boolean flag) {
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("flag", flag);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
