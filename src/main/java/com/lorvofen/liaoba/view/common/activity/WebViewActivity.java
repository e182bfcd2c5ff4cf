/*
 * Opens a URL in a WebView with JavaScript and DOM storage turned on. The url, title and
 * bottom-bar switch come from intent extras that the static starters set. The toolbar shows the
 * given title, or the page's own title when none was given. Back walks the page history before it
 * closes the screen, while the bottom bar's close button finishes at once.
 */
package com.lorvofen.liaoba.view.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvofen.liaoba.R;
import com.qiang.base.base.BaseView;
import com.qiang.base.baseui.BaseActivity;
import com.qiang.base.widget.CommonToolbar;

/**
 * 网页浏览：加载url，标题为空时显示网页标题
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    public static void start(Context context, String url, String title) {
        context.startActivity(getIntent(context, url, title, false));
    }

    /**
     * 带底部栏（关闭按钮）的网页
     */
    public static void startWithButtomLayout(Context context, String url, String title) {
        context.startActivity(getIntent(context, url, title, true));
    }

    /**
     * Both starters build their intent here. Android requires FLAG_ACTIVITY_NEW_TASK when starting
     * from a non-Activity context such as the application; without it startActivity throws.
     */
    private static Intent getIntent(Context context, String url, String title, boolean buttom) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("buttom", buttom);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(getIntent().getStringExtra("title")).build(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web_view);
        View buttomLayout = findViewById(R.id.web_buttom_layout);
        // The "buttom" extra defaults to false, so any intent that never sets it, such as the one
        // from WebViewActivity2, hides the bar.
        buttomLayout.setVisibility(getIntent().getBooleanExtra("buttom", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.web_close).setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                String t = getIntent().getStringExtra("title");
                // The page title replaces the toolbar title only when the caller passed no title
                // or an empty one, and only when a toolbar exists.
                if ((t == null || t.isEmpty()) && commonToolbar != null) {
                    commonToolbar.setToolbarTitle(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
