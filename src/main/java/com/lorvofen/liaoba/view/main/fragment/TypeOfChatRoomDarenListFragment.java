/*
 * Shows a paged list of users for one chat room type, read from the fragment arguments, inside a
 * progress layout that switches between loading, empty and content views. The adapter's load
 * listener turns reset and load-more requests into presenter calls for that type and page. The
 * presenter answers through getUserList, which updates the layout and hands the page to the
 * adapter. Tapping a row opens that user's detail screen.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.TypeOfChatRoomUserListLogic;
import com.lorvofen.liaoba.presenter.home.impl.TypeOfChatRoomUserListPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.mine.adapter.UserListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class TypeOfChatRoomDarenListFragment extends ModelFragment<TypeOfChatRoomUserListLogic,
        TypeOfChatRoomUserListPresenterImp> implements TypeOfChatRoomUserListContract.View
{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressLayout;
    UserListAdapter adapter;
    /**
     * Chat room type from the "chat_room_type" argument, 0 when the key is absent; it is sent with
     * every user list request.
     */
    int chatRoomType;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_of_daren_list;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Without arguments the method returns before any layout manager, adapter or listener is
        // set up.
        if(getArguments() == null){
            return;
        }
        chatRoomType = getArguments().getInt("chat_room_type",0);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new DefaultItemDecoration(getContext(),R.color.view_line_normal,2,1));
        adapter = new UserListAdapter(getContext(),recycler);
        recycler.setAdapter(adapter);
        // Reset asks for the adapter's initial page and load-more for its current page, both for
        // the same chatRoomType.
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getUserList(chatRoomType,adapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getUserList(chatRoomType,adapter.getInitPage());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position, data) -> {
            // 跳转用户详情
            UserDetailActivity.start(getContext(),data.getUser_id());
        });
    }

    @Override
    protected void onEvent() {
    }

    @Override
    protected void lazyFetchData() {
        // The reset listener set in onInitView is the only code here that asks the presenter for
        // the first page.
        adapter.loadReset();
        progressLayout.showLoading();
    }

    @Override
    public void getUserList(int page, List<User> list) {
        // Example: page 1 with no users shows the empty view, and page 1 with ten users shows
        // content; later pages leave the layout as it is.
        if(page == 1 && list.size() == 0){
            progressLayout.showEmpty(R.drawable.default_empty,getString(R.string.empty_hint),"");
        }else if(page == 1){
            progressLayout.showContent();
        }
        // An empty page only ends paging in the adapter and adds no rows.
        if(list.size()==0) {
            adapter.loadFinish();
            return;
        }
        // The adapter is given page + 1 as its next page, so a first page of 1 makes the next
        // load-more request page 2. The initial page replaces the list, and any other page appends
        // to it.
        if(page == adapter.getInitPage()){
            adapter.loadEndReset(page+1,list);
        }else{
            adapter.loadEndMore(page+1,list);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
