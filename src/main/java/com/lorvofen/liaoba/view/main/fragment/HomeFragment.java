/*
 * Hosts the home screen's three tabs (attention, recommend, discovery) in a ViewPager whose pages
 * are child fragments, linked to a SmartTabLayout strip. It also opens the search screen from the
 * search button, and fetches no data itself.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.activity.SearchActivity;
import com.qiang.base.base.BaseView;

import java.lang.reflect.Field;

public class HomeFragment extends ModelFragment {

    @BindView(R.id.fragment_home_tab)
    SmartTabLayout fragmentHomeTab;
    @BindView(R.id.fragment_home_list)
    ViewPager fragmentHomeList;

    public static Fragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onEvent() {

    }

    private void initViewPager() {
        // Pages are created through the child fragment manager, so the tab fragments live as
        // children of this fragment; the order of add calls fixes the page indices.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(R.string.fragment_home_tab_attention, HomeAttentionListFragment.class)
                .add(R.string.fragment_home_tab_recommend, HomeNewRecommendListFragment.class)
                .add(R.string.fragment_home_tab_discovery, HomeDiscoveryFragment.class)
                .create());

        fragmentHomeList.setAdapter(adapter);
        fragmentHomeTab.setViewPager(fragmentHomeList);
        // Index 1 opens on the recommend tab rather than the first one.
        fragmentHomeList.setCurrentItem(1);
    }

    @OnClick(R.id.home_chat_room_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private child-manager field by reflection once detached,
        // so a later attach of this instance builds a new child manager instead of reusing the one
        // tied to the previous host. If the field is not found, the RuntimeException crashes at
        // detach.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    protected BaseView getViewImp() {
        // No view object is supplied; this fragment makes no presenter calls.
        return null;
    }
}
