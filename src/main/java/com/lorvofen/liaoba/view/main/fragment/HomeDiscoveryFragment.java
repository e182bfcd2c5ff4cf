/*
 * Shows the discovery tab: a three-column staggered list of gift-wall entries topped by two header
 * views, a three-column grid of tags and a four-column grid of countries. At setup, cached tag and
 * country lists fill the headers. The first lazy fetch starts a pull-to-refresh, which asks the
 * presenter for the gift wall's first page, and also for tags and countries when either header
 * list is empty. Presenter results come back through getTagList, getCountryList and getGiftWall.
 * The adapter's load-more callback requests the page number the adapter holds, and getGiftWall
 * advances it after each non-empty page. Taps open a user, a tag room, a country room or the full
 * country list.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CountryBean;
import com.lorvofen.liaoba.bean.discovery.DisGiftWall;
import com.lorvofen.liaoba.bean.discovery.DisModelBean;
import com.lorvofen.liaoba.bean.discovery.DisTag;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.HomeDiscoveryLogic;
import com.lorvofen.liaoba.presenter.home.impl.HomeDiscoveryPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeDiscoveryContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.activity.ChatRoomWithCountryActivity;
import com.lorvofen.liaoba.view.main.activity.ChatRoomWithTagActivity;
import com.lorvofen.liaoba.view.main.activity.CountryListActivity;
import com.lorvofen.liaoba.view.main.adapter.HomeDiscoveryAdapter;
import com.lorvofen.liaoba.view.main.adapter.HomeDiscoveryCountryAdapter;
import com.lorvofen.liaoba.view.main.adapter.HomeDiscoveryTagAdapter;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HomeDiscoveryFragment extends ModelFragment<HomeDiscoveryLogic, HomeDiscoveryPresenterImp> implements HomeDiscoveryContract.View {
    @BindView(R.id.home_discovery_recycler)
    RecyclerView homeDiscoveryRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Gift-wall adapter; it also hosts both header views and keeps the next page number that
     * load-more reads.
     */
    private HomeDiscoveryAdapter adapter;
    private RecyclerView tagRecycler;
    private HomeDiscoveryTagAdapter tagAdapter;
    private RecyclerView localRecycler;
    private HomeDiscoveryCountryAdapter countryAdapter;
    private TextView localMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_discovery;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Three staggered columns scrolling vertically, whatever the variable name says.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        homeDiscoveryRecycler.setLayoutManager(linearLayoutManager);
        adapter = new HomeDiscoveryAdapter(getContext());
        adapter.openLoadAnimation(2);
        homeDiscoveryRecycler.setAdapter(adapter);

        // Paging is driven by the adapter's load-more footer on this recycler, not by the refresh
        // layout, whose own load-more is switched off below; with no presenter attached the
        // request is skipped.
        adapter.setOnLoadMoreListener(() -> {
            if (mPresenter != null) {
                mPresenter.getGiftWall(adapter.getPage());
            }
        }, homeDiscoveryRecycler);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DisGiftWall bean = (DisGiftWall) adapter.getItem(position);
            if (bean != null)
                UserDetailActivity.start(HomeDiscoveryFragment.this.getActivity(), bean.getAccept_id());
        });

        // Order matters: the tag header is added first so it sits above the country header, and
        // both need adapter to exist already.
        initTagHead();
        initLocalHead();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Schedules a failed finish ten seconds out so the spinner stops even if no reply
            // comes; a reply reaching getGiftWall closes it sooner.
            refreshLayout1.finishRefresh(10000, false);
            // Tags and countries are fetched again only while either grid is empty, e.g. when
            // setup found no cached copy.
            if (tagAdapter.getData().size() == 0 || countryAdapter.getData().size() == 0)
                mPresenter.getTagAndCountry();
            if (mPresenter != null) {
                mPresenter.getGiftWall(adapter.getInitPage());
            }
        });
        // Cached discovery data fills the header grids before any network reply, so they are not
        // blank on first display; the gift wall itself gets no cached copy here.
        DisModelBean bean = Util.getDiscoveryCache();
        if (bean != null) {
            if (bean.getTag_list() != null) {
                getTagList(bean.getTag_list());
            }

            if (bean.getCountry() != null) {
                getCountryList(bean.getCountry());
            }
        }
    }

    @Override
    protected void lazyFetchData() {
        // Triggers the refresh listener set in onInitView, which issues the actual requests.
        refreshLayout.autoRefresh();
    }

    private void initTagHead() {
        // The recycler's parent supplies layout params; attachToRoot is false because the adapter,
        // not the parent, hosts the header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_discovery_head_tag, (ViewGroup) homeDiscoveryRecycler.getParent(), false);
        adapter.addHeaderView(headView);
        tagRecycler = headView.findViewById(R.id.head_tag_recycler);
        tagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tagRecycler.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.transparent, 14, 0));
        tagAdapter = new HomeDiscoveryTagAdapter(getContext());
        tagRecycler.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A detached fragment or a position with no item is ignored instead of opening the tag
            // room.
            DisTag item = (DisTag) adapter.getItem(position);
            if (getActivity() != null && item != null)
                ChatRoomWithTagActivity.start(getActivity(), item.getId(), item.getBig_tag());
        });
    }

    private void initLocalHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_discovery_head_local, (ViewGroup) homeDiscoveryRecycler.getParent(), false);
        adapter.addHeaderView(headView);
        localRecycler = headView.findViewById(R.id.country_recycler);
        localRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        countryAdapter = new HomeDiscoveryCountryAdapter(getContext());
        localRecycler.setAdapter(countryAdapter);
        localMore = headView.findViewById(R.id.more_local);
        localMore.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().startActivity(new Intent(getActivity(), CountryListActivity.class));
        });
        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() != null && adapter.getItem(position) != null)
                ChatRoomWithCountryActivity.start(getActivity(), (CountryBean) adapter.getItem(position));
        });

    }

    @Override
    public void getTagList(List<DisTag> list) {
        // Replaces the whole tag grid; called both with cached data at setup and with presenter
        // results.
        tagAdapter.setNewData(list);

    }

    @Override
    public void getCountryList(List<CountryBean> list) {
        countryAdapter.setNewData(list);
    }

    @Override
    public void getGiftWall(int page, List<DisGiftWall> list) {
        // The pull-to-refresh is closed for every reply, including an empty one.
        refreshLayout.finishRefresh();
        // An empty page ends paging and hides the footer (loadMoreEnd(true)); the page counter is
        // left unchanged.
        if (list.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            // Page 1 replaces the list and re-enables load-more; later pages append. E.g. page 1
            // with 30 entries sets the page to 2, so the next scroll to the end requests page 2,
            // and a reply for page 2 sets it to 3.
            if ((page == 1)) {
                refreshLayout.finishRefresh();
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
            adapter.setPage(page + 1);
        }
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void showErrorWithStatus(String s) {
        // Null checks cover an error that arrives while the views or adapter are not set.
        if (refreshLayout != null)
            refreshLayout.finishRefresh(false);
        // Ending with true hides the footer, so after a failure paging stops until a page-1 reply
        // re-enables load-more.
        if (adapter != null)
            adapter.loadMoreEnd(true);
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
