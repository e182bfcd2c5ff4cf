/*
 * Shows the paged list of system messages inside a progress layout that switches between loading,
 * empty and content states. The adapter's load callbacks ask the presenter for a page. The
 * presenter answers through getSystemMessageList, which picks the screen state and hands the rows
 * to the adapter. Rows are passed either as a fresh first page or as an appended page, together
 * with the next page number.
 */
package com.lorvofen.liaoba.view.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.news.MessageNoRead;
import com.lorvofen.liaoba.bean.news.SystemMessage;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.model.news.SystemMessageLogic;
import com.lorvofen.liaoba.presenter.news.impl.SystemMessagePresenterImp;
import com.lorvofen.liaoba.presenter.news.interfaces.SystemMessageContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.news.adapter.SystemMessageAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class SystemMessageActivity extends ModelActivity<SystemMessageLogic,SystemMessagePresenterImp> implements SystemMessageContract.View {

    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    SystemMessageAdapter adapter;

    /**
     * 启动Activity
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected CommonToolbar setToolbar() {

        return new CommonToolbar.Builder()
                .setTitle(R.string.news_system)
                .build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(this,recycler);
        recycler.setAdapter(adapter);
        // The listener is set before loadReset below so any load started from it reaches the
        // presenter; reset asks for the adapter's initial page, load-more for its current page.
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getMessageList(adapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getMessageList(adapter.getInitPage());
            }
        });
        adapter.loadReset();
        // The loading state stays until the first getSystemMessageList call switches it to empty
        // or content.
        progressActivity.showLoading();
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void showErrorWithStatus(String errorMsg) {

    }

    @Override
    public void getNoReadMessage(MessageNoRead messageNoRead) {

    }

    @Override
    public void getSystemMessageList(int page, List<SystemMessage> systemMessages) {
        // The empty state is shown only for an empty first page; an empty later page keeps the
        // rows already shown.
        if(page == 1 && (systemMessages == null || systemMessages.size() == 0)){
            progressActivity.showEmpty(R.drawable.default_empty,getString(R.string.empty_system_message_list),"");
        }else {
            progressActivity.showContent();
        }
        // With no rows the adapter is told loading is finished and nothing is added.
        if(systemMessages == null || systemMessages.size() == 0){
            adapter.loadFinish();
            return;
        }
        // The adapter is given page+1 as the next page to request, e.g. rows for page 3 are
        // appended and page 4 is asked for on the next load-more.
        if(page == adapter.getInitPage()){
            adapter.loadEndReset(page+1,systemMessages);
        }else {
            adapter.loadEndMore(page+1,systemMessages);
        }
    }
}
