/*
 * Shows a tabbed screen for one chat room type, read from the CHAT_ROOM_TYPE intent extra. It has
 * a list tab built on TypeOfChatRoomListFragment and a second tab built on
 * TypeOfChatRoomDarenListFragment. start() puts the type into the intent. onInitView reads it back
 * and hands it to both fragments in a shared argument Bundle. The toolbar's home button acts as
 * back.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.fragment.TypeOfChatRoomDarenListFragment;
import com.lorvofen.liaoba.view.main.fragment.TypeOfChatRoomListFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class TypeOfChatRoomActivity extends ModelActivity {
    public static final String CHAT_ROOM_TYPE = "chat_room_type";
    public static final int CHAT_ROOM_TYPE_RED_PACKET = 1;//红包房
    public static final int CHAT_ROOM_TYPE_FINGER_GUESSING_GAME = 2;//猜拳房
    public static final int CHAT_ROOM_TYPE_STAR = 3;//明星房

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int chatRoomType;//1-红包房 2-猜拳房  3-明星房


    /**
     * The type goes into the extra unchecked. Callers are expected to pass one of the
     * CHAT_ROOM_TYPE_* values.
     */
    public static void start(Context context, int chatRoomType) {
        Intent intent = new Intent(context, TypeOfChatRoomActivity.class);
        intent.putExtra(CHAT_ROOM_TYPE, chatRoomType);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView(Bundle bundle) {
        initCustomToolbar(toolbar);
        // Defaults to 0 when the extra is missing. initView treats 0 like any other type except 3.
        chatRoomType = getIntent().getIntExtra(CHAT_ROOM_TYPE, 0);

        initView();
    }

    private void initView() {
        FragmentPagerItems pages;
        Bundle bundle = new Bundle();
        bundle.putInt(CHAT_ROOM_TYPE, chatRoomType);
        // Only type 3, CHAT_ROOM_TYPE_STAR, gets the new_chat_room and new_daren tab titles. Types
        // 1, 2, 0 or any other value get chat_room and daren. The fragment classes and the
        // argument Bundle are the same in both cases.
        if (chatRoomType == 3) {
            pages = FragmentPagerItems.with(this)
                    .add(R.string.new_chat_room, TypeOfChatRoomListFragment.class, bundle)
                    .add(R.string.new_daren, TypeOfChatRoomDarenListFragment.class, bundle)
                    .create();
        } else {
            pages = FragmentPagerItems.with(this)
                    .add(R.string.chat_room, TypeOfChatRoomListFragment.class, bundle)
                    .add(R.string.daren, TypeOfChatRoomDarenListFragment.class, bundle)
                    .create();
        }
        // This is SmartTabLayout's own FragmentPagerItemAdapter, not the project class of the same
        // name used in SearchActivity. No reference is kept because nothing here asks it for pages
        // later.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_custom_toolbar_with_tab;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) item behaves like the back key and consumes the event. Every
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
