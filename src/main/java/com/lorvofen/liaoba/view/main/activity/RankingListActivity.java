/*
 * Shows the three boards as swipeable tabs. A SmartTabLayout is tied to a ViewPager whose adapter
 * makes one RankingListVpFragment per tab, passing the board's base type as its argument. The tab
 * order follows the add calls: wealth, charm, room.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.fragment.RankingListVpFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * Leaderboards: wealth, charm and room boards in three tabs, each a RankingListVpFragment with its
 * daily, weekly and general pages. ranking_type plus time_ranking_type (1..3) is the requested
 * type, so the boards use 0, 3 and 6 (6 is the room board).
 */
public class RankingListActivity extends ModelActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initCustomToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        toolbarTitle.setText(R.string.ranking_list);

        // FragmentPagerItemAdapter creates each page from the given class, with the bundle as the
        // fragment's arguments and the string resource as the tab label.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.ranking_list_wealth, RankingListVpFragment.class, board(0))
                .add(R.string.ranking_list_charm, RankingListVpFragment.class, board(3))
                .add(R.string.ranking_list_room, RankingListVpFragment.class, board(6))
                .create());
        viewPager.setAdapter(adapter);
        // The tab strip gets the pager only after the adapter is set, since it builds its tabs
        // from the adapter's titles.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Puts the board's base type under the key "ranking_type" in the bundle that becomes the
     * fragment's arguments.
     */
    private Bundle board(int rankingType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ranking_type", rankingType);
        return bundle;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // The layout's own toolbar is set up in onInitView.
        return null;
    }
}
