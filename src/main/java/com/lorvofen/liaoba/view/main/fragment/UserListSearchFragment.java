/*
 * Shows user search results as a single unpaged list inside a progress layout. Nothing loads on
 * its own. search sends the keywords to the presenter for page 1 and shows the loading view, and
 * the presenter answers through getUserList, which swaps the whole list, or through
 * showErrorWithStatus. Tapping a user opens that user's detail screen.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.SearchLogic;
import com.lorvofen.liaoba.presenter.home.impl.SearchPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.SearchContract;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.mine.adapter.UserListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class UserListSearchFragment extends ModelFragment<SearchLogic, SearchPresenterImp> implements SearchContract.View {
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.progress_activity)
	ProgressLinearLayout progressActivity;
	UserListAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_list;
	}

	@Override
	protected BaseView getViewImp() {
		return this;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		recycler.addItemDecoration(new DefaultItemDecoration(getContext(),R.color.view_line_normal,2,1));
		adapter = new UserListAdapter(getContext(),recycler);
		recycler.setAdapter(adapter);
		adapter.setOnItemClickListener((adapter, view, position, data) -> {
			// 跳转用户详情
			UserDetailActivity.start(getContext(),data.getUser_id());
		});
	}

	@Override
	protected void onEvent() {

	}

	/**
	 * Left empty, so the list stays blank until search is called.
	 */
	@Override
	protected void lazyFetchData() {

	}

	/**
	 * Always asks for page 1; no load listener is set, so no further pages are requested.
	 */
	public void search(String keywords){
		mPresenter.searchUser(1,keywords);
		progressActivity.showLoading();
	}

	@Override
	public void showErrorWithStatus(String msg) {
		// A failed search replaces the loading view with the message.
		if (progressActivity.isLoadingCurrentState())
			progressActivity.showEmpty(R.drawable.default_empty, msg, "");
	}

	@Override
	public void onStartSearch() {

	}

	/**
	 * A non-empty result, or any page other than 1, shows content; the adapter list is replaced
	 * rather than appended to.
	 */
	@Override
	public void getUserList(int page, List<User> list) {
		if(page == 1 && list.size() == 0){
			progressActivity.showEmpty(R.drawable.default_empty,getString(R.string.search_result_empty_hint),"");
		}else{
			progressActivity.showContent();
		}
		adapter.setList(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Chat room results are ignored by this view.
	 */
	@Override
	public void getChatRoomList(int page, List<ChatRoom> list) {

	}
}
