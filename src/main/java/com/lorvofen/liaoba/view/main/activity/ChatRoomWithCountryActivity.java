/*
 * Shows one country's chat rooms as two swipeable tabs, hot and new, under a custom toolbar that
 * carries the country's flag. The country arrives as a serializable extra. Its id and a hot flag
 * go into a bundle for each tab, and both tabs use the same list fragment class. No presenter or
 * view contract is used here, so getView and setToolbar return null.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.fragment.ChatRoomListWithCountryFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * 聊天室国家列表
 */

public class ChatRoomWithCountryActivity extends ModelActivity {
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.countryFlag)
    ImageView countryFlag;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Context context, CountryBean bean) {
        Intent intent = new Intent(context, ChatRoomWithCountryActivity.class);
        intent.putExtra("country", bean);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_with_country;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The toolbar comes from this layout, since setToolbar returns null.
        initCustomToolbar(toolbar);
        CountryBean countryBean = (CountryBean) getIntent().getSerializableExtra("country");
        // Without a country only the toolbar is set up, with no flag and no tabs.
        if (countryBean != null) {
            GlideApp.with(this)
                    .load(countryBean.getCountryFlag())
                    .into(countryFlag);
            // The two tab bundles differ only in is_hot: true for the first tab, false for the
            // second.
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("country_id", countryBean.getId());
            bundle1.putSerializable("is_hot", true);

            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("country_id", countryBean.getId());
            bundle2.putSerializable("is_hot", false);

            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add(R.string.fragment_home_tab_discovery_chat_room_hot, ChatRoomListWithCountryFragment.class, bundle1)
                    .add(R.string.fragment_home_tab_discovery_chat_room_new, ChatRoomListWithCountryFragment.class, bundle2)
                    .create());
            viewPager.setAdapter(adapter);
            // Attached after the pager has its adapter, since the tab strip builds its tabs from
            // that adapter.
            tabLayout.setViewPager(viewPager);
        }

    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }
}
