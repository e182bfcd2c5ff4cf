/*
 * Shows the blocked members page by page and lets the user remove them. onInitView sets up the
 * adapter and routes its reset and load-more requests to the presenter's getBlackList. The
 * presenter replies through getBlackList, which either replaces the rows or appends them. A remove
 * tap calls the presenter, and a successful removal comes back through removeBlackList, which
 * deletes the matching row.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.LinearLayoutManagerWrapper;
import com.lorvofen.liaoba.common.widget.DeliverItemDecoration;
import com.lorvofen.liaoba.model.mine.PersonBlackListLogic;
import com.lorvofen.liaoba.presenter.mine.impl.PersonBlackListPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.PersonBlackListContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.adapter.BlackAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

public class PersonBlackListActivity extends ModelActivity<PersonBlackListLogic, PersonBlackListPresenterImp> implements PersonBlackListContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the rows and the paging state (getPage, getInitPage) that the load listener and
     * getBlackList both read.
     */
    BlackAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.channel_blacklist_management)
                .build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        adapter = new BlackAdapter(this, recycler);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recycler.addItemDecoration(new DeliverItemDecoration(this, 2));
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                // Load-more asks for the page after the adapter's current one, and reset asks for
                // its initial page. getBlackList compares against the initial page to choose
                // replace or append.
                mPresenter.getBlackList(adapter.getPage() + 1);
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getBlackList(adapter.getInitPage());
            }
        });

        adapter.setRemoveListener((position, bean) -> {
            // The position may be stale if rows were removed after it was captured. Out-of-range
            // positions are dropped; the success callback finds the row again by its id.
            if (position >= adapter.getItemCount()) {
                return;
            }

            mPresenter.removeBlackList(position, bean.getId());
        });
        // Called last, once the adapter, layout manager and listeners are in place.
        adapter.loadReset();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void getBlackList(int page, List<BlackMember> list) {
        // An empty page, whether first or later, only ends loading, and rows already shown are
        // kept.
        if (list.size() == 0) {
            adapter.loadFinish();
            return;
        }

        // For example, if the initial page were 1, a reply for page 1 replaces the list. A reply
        // for any other page is appended, and the adapter's page moves to its current page plus
        // one, not to the page number in the reply.
        if (page == adapter.getInitPage()) {
            adapter.loadEndReset(adapter.getInitPage(), list);
        } else {
            adapter.loadEndMore(adapter.getPage() + 1, list);
        }
    }

    @Override
    public void removeBlackList(int position, String bean) {
        LogUtil.toast(this, R.string.black_remove_success);
        // The row is found again by the id sent, as an earlier removal may have moved it up.
        int index = -1;
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (bean.equals(adapter.getList().get(i).getId())) {
                index = i;
                break;
            }
        }
        // If no row has the id, for example because it is already gone, nothing is removed.
        if (index < 0) return;
        position = index;

        adapter.getList().remove(position);
        adapter.notifyItemRemoved(position);
        // The rows below the removed one are rebound so their positions stay right; for example,
        // removing index 1 from five rows leaves four and rebinds the range (1, 3).
        adapter.notifyItemRangeChanged(position, adapter.getList().size() - position);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }
}
