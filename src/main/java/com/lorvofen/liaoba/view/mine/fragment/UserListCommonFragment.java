/*
 * Shows one of three user lists (fans, followed users or visitors), chosen by a type string passed
 * in the arguments. Instance stores the type, and init reads it and wires the adapter's reset and
 * load-more callbacks to the presenter with that type and a page number. A manual pull, or
 * autoRefresh from lazyFetchData, calls adapter.loadReset. getDataList then ends the refresh,
 * picks the empty or content state and hands the rows to the adapter with the next page number.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.mine.UserListLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserListPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserListContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.mine.adapter.UserListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserListCommonFragment extends ModelFragment<UserListLogic, UserListPresenterImp> implements UserListContract.View {


    /**
     * These values are sent to the presenter as the list type, and getDataList also uses them to
     * pick the empty-state text.
     */
    public static final String FANS_LIST = "fanslist";//粉丝列表
    public static final String FOLLOW_LIST = "followlist";//关注列表
    public static final String USER_LOOK_ME = "visitme";//看过我的人列表

    public static final String USER_LIST_TYPE = "user_list_type";//请求类型

    /**
     * The type travels in the arguments bundle, so it is still there when the fragment is
     * recreated.
     */
    public static UserListCommonFragment Instance(String userListType) {
        UserListCommonFragment fragment = new UserListCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_LIST_TYPE, userListType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserListAdapter adapter;

    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

    /**
     * Filled in init from the arguments and passed unchanged with every page request.
     */
    String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void lazyFetchData() {
        // autoRefresh shows the refresh header and fires the listener set in init, so the first
        // load goes through the same path as a manual pull.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    private void init() {
        // Without arguments, the list, adapter and listeners are never set up.
        if (getArguments() == null) return;
        type = getArguments().getString(USER_LIST_TYPE);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_normal, 2, 1));
        adapter = new UserListAdapter(getContext(), recycler);
        recycler.setAdapter(adapter);
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                // Load more asks for the adapter's current page, which getDataList moved to the
                // last loaded page plus one.
                mPresenter.getDataList(adapter.getPage(), type);
            }

            @Override
            public void OnResetLoadListener() {
                // A reset always asks for the adapter's initial page, whatever was loaded before.
                mPresenter.getDataList(adapter.getInitPage(), type);
            }
        });
        adapter.setOnItemClickListener((adapter, view, i, data) -> {
            // A tapped row opens the detail screen for that row's user id.
            UserDetailActivity.start(getContext(), data.getUser_id());
        });

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            adapter.loadReset();

            // Schedules a fallback that closes the header after 10 seconds, marked as failed,
            // unless getDataList finishes the refresh first.
            refreshlayout.finishRefresh(10000, false);//传入false表示刷新失败
        });
    }

    @Override
    public void getDataList(int page, List<User> data) {
        refreshLayout.finishRefresh();
        // Only an empty first page shows the empty state. For example, page 1 with no rows on the
        // fans list shows empty_fans_list, while an empty later page keeps the content visible.
        if (page == 1 && data.size() == 0) {
            int emptyTips = 0;
            switch (type) {
                case USER_LOOK_ME:
                    emptyTips = R.string.empty_hint;
                    break;
                case FANS_LIST:
                    emptyTips = R.string.empty_fans_list;
                    break;
                case FOLLOW_LIST:
                    emptyTips = R.string.empty_follow_list;
                    break;
            }
            progressActivity.showEmpty(R.drawable.default_empty, getString(emptyTips), "");
        } else {
            progressActivity.showContent();
        }
        // An empty page ends paging. The initial page with rows replaces the list and passes page
        // + 1 as the next page; any other page appends. So loading page 2 stores 3.
        if (data.size() == 0) {
            adapter.loadFinish();
        } else if (page == adapter.getInitPage()) {
            adapter.loadEndReset(page + 1, data);
        } else {
            adapter.loadEndMore(page + 1, data);
        }
    }

    @Override
    public void showErrorWithStatus(String error) {
    }
}
