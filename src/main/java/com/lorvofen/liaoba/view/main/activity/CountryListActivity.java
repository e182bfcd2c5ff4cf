/*
 * Fills a four-column grid in two passes. The stored list is shown at once, then the presenter
 * calls back getCountryList, which replaces the grid and overwrites that store, so the next visit
 * starts from the newest list. Of the shared discovery contract's callbacks, only the country one
 * does any work here.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisTag;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.home.HomeDiscoveryLogic;
import com.lorvofen.liaoba.presenter.home.impl.HomeDiscoveryPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeDiscoveryContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.adapter.HomeDiscoveryCountryAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

/**
 * All countries (the discovery tab's "more"): the cached list first, then index_find/country_list.
 * A country opens its rooms in ChatRoomWithCountryActivity.
 */
public class CountryListActivity extends ModelActivity<HomeDiscoveryLogic, HomeDiscoveryPresenterImp> implements HomeDiscoveryContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private HomeDiscoveryCountryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.country_list)
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HomeDiscoveryCountryAdapter(this);
        recycler.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. The null check skips positions that
        // have no item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) != null)
                ChatRoomWithCountryActivity.start(this, (CountryBean) adapter.getItem(position));
        });
        List<CountryBean> cache = Util.getCountryListCache();
        // A null cache, as before any successful load, leaves the grid empty until the request
        // returns.
        if (cache != null)
            adapter.setNewData(cache);
        // Sent after the adapter is attached, so the callback has a grid to fill.
        mPresenter.getAllCountry();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void getCountryList(List<CountryBean> countries) {
        adapter.setNewData(countries);
        // Saving here keeps the cache at the most recent list received from the request.
        Util.saveCountryList(countries);
    }

    @Override
    public void getTagList(List<DisTag> disTags) {

    }

    @Override
    public void getGiftWall(int loadType, List<DisGiftWall> disGiftWalls) {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
