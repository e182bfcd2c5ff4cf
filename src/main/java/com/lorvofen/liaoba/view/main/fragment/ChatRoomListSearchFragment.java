/*
 * Shows the chat rooms that match a search text in one list, inside a layer that switches between
 * loading, empty and content states. A caller invokes search, which asks the presenter for page 1
 * and shows the loading state. The presenter answers through getChatRoomList or
 * showErrorWithStatus, which set the state and replace the adapter's whole list. Tapping a room
 * passes the room object to ChatRoomEnterUtil.enterRoom2.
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
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomListSearchFragment extends ModelFragment<SearchLogic, SearchPresenterImp> implements SearchContract.View {
    @BindView(R.id.chat_room_list)
    RecyclerView chatRoomList;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;
    ChatRoomListAdapter adapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        chatRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRoomList.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_gray, 2, 1));
        adapter = new ChatRoomListAdapter(getContext(), chatRoomList);
        chatRoomList.setAdapter(adapter);
        // The null check skips taps on a position that has no room object, so only real rooms are
        // entered.
        adapter.setOnItemClickListener((quickAdapter, view, position, room) -> {
            if (room != null) {
                ChatRoomEnterUtil.enterRoom2(getContext(), room);
            }
        });
    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_list_search;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onStartSearch() {

    }

    /**
     * Always asks for page 1, so every search starts a fresh result set; the loading state stays
     * until a result or error callback replaces it.
     */
    public void search(String searchText) {
        mPresenter.searchChatRoom(1, searchText);
        progressActivity.showLoading();

    }

    /**
     * User results are ignored because this list only shows rooms.
     */
    @Override
    public void getUserList(int page, List<User> userList) {

    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> roomList) {
        // Worked cases: page 1 with 0 rooms shows the empty hint; any page with rooms shows
        // content; a later page with 0 rooms leaves the current state unchanged.
        if (page == 1 && roomList.size() == 0)
            progressActivity.showEmpty(R.drawable.default_empty, getString(R.string.search_result_empty_hint), "");
        else if (roomList.size() > 0)
            progressActivity.showContent();


        // The adapter's list is replaced, not appended, even for pages after 1, and
        // notifyDataSetChanged redraws every row.
        adapter.setList(roomList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // A failed search replaces the loading view with the message.
        if (progressActivity.isLoadingCurrentState())
            progressActivity.showEmpty(R.drawable.default_empty, msg, "");
    }


}
