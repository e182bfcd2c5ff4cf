/*
 * Entry screen. It sends logged-out users to ChoseLoginActivity and closes itself. Otherwise it
 * reports activity and hosts the home and mine fragments in one container, switching between them
 * with two tabs, while a third tab opens system messages.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.login.activity.ChoseLoginActivity;
import com.lorvofen.liaoba.view.main.fragment.HomeFragment;
import com.lorvofen.liaoba.view.main.fragment.MineFragment;
import com.lorvofen.liaoba.view.news.activity.SystemMessageActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * 启动页和主页：未登录时打开登录选择页，已登录时以底部标签切换首页和我的，消息入口打开系统消息
 */
public class MainActivity extends ModelActivity {

    private Fragment homeFragment;
    private Fragment mineFragment;
    private TextView tabHome;
    private TextView tabMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (!Util.isLogin(this)) {
            startActivity(new Intent(this, ChoseLoginActivity.class));
            finish();
            // Returning here skips all view setup, since the activity is already finishing.
            return;
        }
        ChatRoomRequestUtils.reportActive();
        tabHome = findViewById(R.id.main_tab_home);
        tabMine = findViewById(R.id.main_tab_mine);
        // After recreation the fragment manager restores the fragments by tag. Looking them up
        // first avoids adding a second copy of each.
        homeFragment = getSupportFragmentManager().findFragmentByTag("home");
        mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            mineFragment = MineFragment.newInstance();
            // Both fragments are added once and after that only shown or hidden, so each keeps its
            // state across tab switches. commitNow makes them present before showTab runs.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, homeFragment, "home")
                    .add(R.id.main_content, mineFragment, "mine")
                    .commitNow();
        }
        tabHome.setOnClickListener(v -> showTab(true));
        tabMine.setOnClickListener(v -> showTab(false));
        findViewById(R.id.main_tab_news).setOnClickListener(v -> SystemMessageActivity.start(this));
        // The home tab is selected on every start, including after recreation.
        showTab(true);
    }

    /**
     * Shows one fragment and hides the other, then colours the chosen tab colorPrimary and the
     * other text_normal2.
     */
    private void showTab(boolean home) {
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : mineFragment)
                .hide(home ? mineFragment : homeFragment)
                .commitNow();
        tabHome.setTextColor(ContextCompat.getColor(this, home ? R.color.colorPrimary : R.color.text_normal2));
        tabMine.setTextColor(ContextCompat.getColor(this, home ? R.color.text_normal2 : R.color.colorPrimary));
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
