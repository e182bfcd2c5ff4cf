/*
 * Hosts three tabs, daily, weekly and general, each a RankingListFragment given the same
 * ranking_type with its own time type 1, 2 or 3. initView copies ranking_type from this fragment's
 * arguments into three bundles and hands them to a pager adapter tied to the tab strip.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.qiang.base.base.BaseView;

/**
 * @desc : 排行榜 日榜周榜总榜
 */
public class RankingListVpFragment extends ModelFragment {

    /**
     * Argument key that RankingListFragment.init reads; the string must match there.
     */
    public static final String TIME_RANKING_TYPE = "time_ranking_type";

    public static final int TIME_RANKING_TYPE_DAILY = 1;
    public static final int TIME_RANKING_TYPE_weekly = 2;
    /**
     * General (3) makes RankingListFragment hide the gross-value texts of its top three.
     */
    public static final int TIME_RANKING_TYPE_GENERAL = 3;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list_vp;
    }

    @Override
    protected BaseView getViewImp() {
        // Returns no view implementation; lazyFetchData and onEvent are empty too, so this
        // fragment only builds the tabs.
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void lazyFetchData() {

    }

    private void initView() {

        // Without arguments the pager gets no adapter and no tabs appear.
        if (getArguments() == null){
            return;
        }

        // Defaults to 1 here, while RankingListFragment defaults to 0; each child reads the value
        // set in its bundle.
        int rankingType = getArguments().getInt("ranking_type", 1);

        Bundle timeDailyBundle = new Bundle();
        timeDailyBundle.putInt("ranking_type", rankingType);
        timeDailyBundle.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_DAILY);

        Bundle timeWeeklyBundle = new Bundle();
        timeWeeklyBundle.putInt("ranking_type", rankingType);
        timeWeeklyBundle.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_weekly);

        Bundle timeMonthlyBundle = new Bundle();
        timeMonthlyBundle.putInt("ranking_type", rankingType);
        timeMonthlyBundle.putInt(TIME_RANKING_TYPE, TIME_RANKING_TYPE_GENERAL);


        // Pages are children of this fragment through getChildFragmentManager, and the tab order
        // follows the add calls.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(R.string.ranking_list_daily, RankingListFragment.class, timeDailyBundle)
                .add(R.string.ranking_list_weekly, RankingListFragment.class, timeWeeklyBundle)
                .add(R.string.ranking_list_general, RankingListFragment.class, timeMonthlyBundle)
                .create());

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
