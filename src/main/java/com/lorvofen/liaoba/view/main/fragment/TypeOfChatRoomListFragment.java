/*
 * Shows the chat rooms of one type, taken from the "chat_room_type" argument, as a paged list,
 * with a separate game activity list above it for some types. init sets the section label, wires
 * both lists and maps reset and load-more requests to the presenter call for that type. The
 * presenter answers through getChatRoomList, which drives the progress layout and the adapter's
 * paging, and through getGameRecord, which fills the activity list. Tapping an entry in either
 * list enters the room using its id, text room value and password.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.TypeOfChatRoomLogic;
import com.lorvofen.liaoba.presenter.home.impl.TypeOfChatRoomListPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.GameRecordAdapter;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class TypeOfChatRoomListFragment extends ModelFragment<TypeOfChatRoomLogic, TypeOfChatRoomListPresenterImp> implements TypeOfChatRoomListContract.View {

	/**
	 * Adapter of the game activity list; its contents are replaced on each getGameRecord call.
	 */
	private GameRecordAdapter gameRecordAdapter;
	@BindView(R.id.ll_chat_room_dynamic)
	LinearLayout llChatRoomDynamic;
	@BindView(R.id.recycler_dynamic)
	RecyclerView recyclerDynamic;
	@BindView(R.id.tv_type)
	TextView tvType;
	@BindView(R.id.recycler_chat_room_list)
	RecyclerView recyclerChatRoomList;
	@BindView(R.id.progress_activity)
	ProgressLinearLayout progressLayout;
	ChatRoomListAdapter chatRoomListAdapter;

	/**
	 * 1 for red packet, 2 for finger guessing and 3 for star rooms; 0 when the argument is
	 * missing.
	 */
	int chatRoomType;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_type_of_chat_room_list;
	}

	@Override
	protected BaseView getViewImp() {
		return this;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		init();
	}

	@Override
	protected void onEvent() {

	}

	/**
	 * Loading starts through the adapter's reset; the reset listener in init picks the presenter
	 * call for chatRoomType.
	 */
	@Override
	protected void lazyFetchData() {
		chatRoomListAdapter.loadReset();
		progressLayout.showLoading();
	}

	@Override
	public void showErrorWithStatus(String msg) {

	}

	@Override
	public void getGameRecord(List<GameRecord> list) {
		// A null list keeps the previous records, but the list is still redrawn.
		if(list != null){
			gameRecordAdapter.setList(list);
		}
		gameRecordAdapter.notifyDataSetChanged();
	}

	@Override
	public void getChatRoomList(int page, List<ChatRoom> list) {
		// Example: page 1 with no rooms shows the empty view, and page 1 with rooms shows content;
		// other pages leave the layout untouched.
		if(page == 1 && list.size() == 0){
			progressLayout.showEmpty(R.drawable.default_empty,getString(R.string.empty_hint),"");
		}else if(page == 1){
			progressLayout.showContent();
		}
		// An empty page only ends paging in the adapter.
		if(list.size()==0) {
			chatRoomListAdapter.loadFinish();
			return;
		}
		// The adapter gets page + 1 as its next page. The initial page replaces the rooms, and
		// later pages append to them.
		if(page == chatRoomListAdapter.getInitPage()){
			chatRoomListAdapter.loadEndReset(page+1,list);
		}else{
			chatRoomListAdapter.loadEndMore(page+1,list);
		}
	}

	private void init() {
		// Without arguments no label, list or adapter is set up.
		if(getArguments() == null){
			return;
		}
		chatRoomType = getArguments().getInt("chat_room_type",0);
		// 1: 红包, 2: 猜拳, 3: 明星
		switch (chatRoomType){
			case 1:
				tvType.setText(R.string.red_packet_dynamic);
				break;
			case 2:
				tvType.setText(R.string.finger_guessing_game_dynamic);
				break;
			// Star rooms hide the whole activity section; types other than 1 to 3 keep the label
			// text from the layout.
			case 3:
				llChatRoomDynamic.setVisibility(View.GONE);
				break;
		}

		// 游戏动态
		recyclerDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
		gameRecordAdapter = new GameRecordAdapter(getContext(),false);
		recyclerDynamic.setAdapter(gameRecordAdapter);
		// Tapping a game record enters the room it belongs to, passing its id, text room value and
		// password.
		gameRecordAdapter.setOnItemClickListener((adapter, view, position, data) -> ChatRoomEnterUtil.enterRoom(getContext(),data.getRoom_id(),data.getText_room(),data.getPassword()));

		recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
		chatRoomListAdapter = new ChatRoomListAdapter(getContext(),recyclerChatRoomList);
		recyclerChatRoomList.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_gray,1,1));
		recyclerChatRoomList.setAdapter(chatRoomListAdapter);
		chatRoomListAdapter.setOnLoadListener(new OnLoadListener() {
			@Override
			public void OnLoadMoreListener() {
				// Types outside 1 to 3 match no case, so no request is sent and the list stays
				// empty.
				switch (chatRoomType){
					case 1:
						mPresenter.getRedPacketChatRoom(chatRoomListAdapter.getPage());
						break;
					case 2:
						mPresenter.getFingerChatRoom(chatRoomListAdapter.getPage());
						break;
					case 3:
						mPresenter.getStarChatRoomList(chatRoomListAdapter.getPage());
						break;
				}
			}

			@Override
			public void OnResetLoadListener() {
				// Uses the same type mapping as load-more, but always starts from the adapter's
				// initial page.
				switch (chatRoomType){
					case 1:
						mPresenter.getRedPacketChatRoom(chatRoomListAdapter.getInitPage());
						break;
					case 2:
						mPresenter.getFingerChatRoom(chatRoomListAdapter.getInitPage());
						break;
					case 3:
						mPresenter.getStarChatRoomList(chatRoomListAdapter.getInitPage());
						break;
				}
			}
		});
		chatRoomListAdapter.setOnItemClickListener((adapter, view, position, data) -> {
            ChatRoomEnterUtil.enterRoom(getContext(),data.getRoom_id(),data.getText_room(),data.getPassword());
        });
	}
}
