/*
 * Shows the task screen as a pager with one tab. onInitView passes the layout's own toolbar to
 * initCustomToolbar, builds a FragmentPagerItemAdapter holding a single TaskFragment page, and
 * links the SmartTabLayout to the ViewPager.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.fragment.TaskFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class TasksActivity extends ModelActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_and_promote;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // No CommonToolbar is built; the layout's toolbar is set up in onInitView instead.
        return null;
    }

    @Override
    protected BaseView getView() {
        // Returns null; this raw ModelActivity declares no logic or presenter types.
        return null;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initCustomToolbar(toolbar);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),FragmentPagerItems.with(this)
                .add(R.string.mine_gold_coin_tasks, TaskFragment.class)
                .create());

        // The adapter must be set before tabLayout.setViewPager, which reads the pager's adapter
        // to build its tabs.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
