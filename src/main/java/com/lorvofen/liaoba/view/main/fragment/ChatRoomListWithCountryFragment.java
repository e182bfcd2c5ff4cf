/*
 * Shows a paged list of chat rooms for one country, with the is_hot flag sent on every request.
 * onInitView reads country_id and is_hot from the arguments, builds the list, and wires the
 * adapter's load listener. A reset fetches the adapter's initial page and a load-more fetches its
 * current page. lazyFetchData starts the first reset and shows the loading layer. The presenter
 * answers through getChatRoomList, which resets or appends depending on the page number and gives
 * the adapter the next page to ask for.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.ChatRoomWithCountryLogic;
import com.lorvofen.liaoba.presenter.home.impl.ChatRoomWithCountryPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomListWithCountryFragment extends ModelFragment<ChatRoomWithCountryLogic, ChatRoomWithCountryPresenterImp> implements ChatRoomWithCountryContract.View {
    private ChatRoomListAdapter chatRoomListAdapter;
    @BindView(R.id.recycler_chat_room_list)
    RecyclerView recyclerChatRoomList;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressLayout;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // All setup, including creating chatRoomListAdapter, runs only when arguments were
        // supplied; is_hot defaults to true when it is absent.
        if (getArguments() != null) {
            String countryId = getArguments().getString("country_id");
            boolean isHot = getArguments().getBoolean("is_hot", true);
            recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
            chatRoomListAdapter = new ChatRoomListAdapter(getContext(), recyclerChatRoomList);
            recyclerChatRoomList.addItemDecoration(
                    new DefaultItemDecoration(getContext(), R.color.view_line_gray, 1, 1)
            );
            recyclerChatRoomList.setAdapter(chatRoomListAdapter);
            // The listener captures countryId and isHot, so every later reset or page load uses
            // the same filter.
            chatRoomListAdapter.setOnLoadListener(new OnLoadListener() {
                @Override
                public void OnLoadMoreListener() {
                    mPresenter.getChatRoomList(chatRoomListAdapter.getPage(), countryId, isHot);
                }

                @Override
                public void OnResetLoadListener() {
                    mPresenter.getChatRoomList(chatRoomListAdapter.getInitPage(), countryId, isHot);
                }
            });
            // Unlike the search list, the room is not null-checked here; only its id, text-room
            // value and password are passed on.
            chatRoomListAdapter.setOnItemClickListener((quickAdapter, view, position, room) ->
                    ChatRoomEnterUtil.enterRoom(getContext(), room.getRoom_id(), room.getText_room(), room.getPassword())
            );
        }
    }

    @Override
    protected void lazyFetchData() {
        chatRoomListAdapter.loadReset();
        progressLayout.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_list_with_country;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> list) {
        // Only page 1 changes the state layer: 0 rooms shows the empty hint, otherwise content;
        // later pages leave the layer alone.
        if (page == 1 && list.size() == 0)
            progressLayout.showEmpty(R.drawable.default_empty, getString(R.string.empty_hint), "");
        else if (page == 1)
            progressLayout.showContent();
        // An empty page ends loading without moving the page counter, e.g. page 3 returning
        // nothing calls loadFinish and returns.
        if (list.size() == 0) {
            chatRoomListAdapter.loadFinish();
            return;
        }
        // If getInitPage() is 1, a page-1 answer resets the list and stores 2 as the next page,
        // and a page-2 answer appends and stores 3.
        if (page == chatRoomListAdapter.getInitPage()) {
            chatRoomListAdapter.loadEndReset(page + 1, list);
        } else {
            chatRoomListAdapter.loadEndMore(page + 1, list);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // A failed first load replaces the loading view with the message.
        if (progressLayout.isLoadingCurrentState())
            progressLayout.showEmpty(R.drawable.default_empty, msg, "");
    }
}
