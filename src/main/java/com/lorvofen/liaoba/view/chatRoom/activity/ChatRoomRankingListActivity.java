/*
 * Shows a chat room's rankings in three tabs: daily, weekly and general. Each tab is a
 * ChatRoomRankingListFragment, and its arguments Bundle carries the ranking type and room id under
 * the keys declared here. start() puts the room id into the intent, and init() reads it back.
 * Without a room id the screen closes at once. The toolbar comes from the layout rather than
 * CommonToolbar, which is why setToolbar returns null.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.ViewPager.FragmentPagerItemAdapter;
import com.lorvofen.liaoba.common.widget.ViewPager.LazyViewPager;
import com.lorvofen.liaoba.view.chatRoom.fragment.ChatRoomRankingListFragment;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class ChatRoomRankingListActivity extends ModelActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;

    @BindView(R.id.view_pager)
    LazyViewPager viewPager;

    /**
     * Argument key under which each fragment receives one of the three TIME_RANKING_TYPE_* values.
     */
    public static final String TIME_RANKING_TYPE = "time_ranking_type";

    /**
     * Key used both for the intent extra and for each fragment's room id argument.
     */
    public static final String CHAT_ROOM_ID = "room_id";

    public static final int TIME_RANKING_TYPE_DAILY = 1;

    public static final int TIME_RANKING_TYPE_weekly = 2;

    public static final int TIME_RANKING_TYPE_GENERAL = 3;

    /**
     * Callers must pass a non-empty room id, or init() finishes the activity.
     */
    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, ChatRoomRankingListActivity.class);
        intent.putExtra(CHAT_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_ranking_list;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        return null;
    }
    private void init() {
        // Sets up the layout's own Toolbar, since setToolbar supplies no CommonToolbar.
        initCustomToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        toolbarTitle.setText(R.string.chat_room_ranking_list);

        String room_id = getIntent().getStringExtra(CHAT_ROOM_ID);
        // A null or empty id ends the activity before any tab or adapter is created.
        if (room_id == null || room_id.isEmpty()) {
            finish();
            return;
        }

        Bundle daily = new Bundle();
        daily.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_DAILY);
        daily.putString(CHAT_ROOM_ID, room_id);

        Bundle weekly = new Bundle();
        weekly.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_weekly);
        weekly.putString(CHAT_ROOM_ID, room_id);

        Bundle general = new Bundle();
        general.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_GENERAL);
        general.putString(CHAT_ROOM_ID, room_id);


        // Tab order follows the add() order: daily, weekly, general. All three reuse the same
        // fragment class, and only the Bundle sets what each tab shows.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.ranking_list_daily, ChatRoomRankingListFragment.class, daily)
                .add(R.string.ranking_list_weekly, ChatRoomRankingListFragment.class, weekly)
                .add(R.string.ranking_list_general, ChatRoomRankingListFragment.class, general)
                .create());

        viewPager.setAdapter(adapter);

        // The tab strip reads its titles and selection from the pager, so the adapter must be set
        // first.
        tabLayout.setViewPager(viewPager);
    }
}
