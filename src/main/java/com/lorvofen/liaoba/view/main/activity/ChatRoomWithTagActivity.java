/*
 * Lists the chat rooms for one tag, given as id and name extras. The name becomes the toolbar
 * title. The id is captured by the adapter's load listener, which asks the presenter for the
 * current or the initial page. Results come back in getChatRoomList, which on the first page
 * switches the progress layout to empty or content and then replaces or appends rows. Tapping a
 * row enters that room.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.content.Context;
import android.content.Intent;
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
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomWithTagActivity extends ModelActivity<ChatRoomWithCountryLogic, ChatRoomWithCountryPresenterImp> implements ChatRoomWithCountryContract.View {

    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressLayout;
    @BindView(R.id.recycler_chat_room_list)
    RecyclerView recyclerChatRoomList;

    private ChatRoomListAdapter chatRoomListAdapter;


    public static void start (Context context,String tagId, String tagName) {
        Intent intent = new Intent(context, ChatRoomWithTagActivity.class);
        intent.putExtra("dis_tag_id", tagId);
        intent.putExtra("dis_tag_name", tagName);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Either extra may be null; the title and the list are set up only for the values that are
        // present.
        String tagId = getIntent().getStringExtra("dis_tag_id");
        String tagName = getIntent().getStringExtra("dis_tag_name");
        if (tagName != null)
            commonToolbar.setToolbarTitle(tagName);
        if (tagId != null) {
            recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(this));
            chatRoomListAdapter = new ChatRoomListAdapter(this,recyclerChatRoomList);
            recyclerChatRoomList.addItemDecoration(new DefaultItemDecoration(this, R.color.view_line_gray, 1, 1));
            recyclerChatRoomList.setAdapter(chatRoomListAdapter);
            chatRoomListAdapter.setOnLoadListener(new OnLoadListener() {
                @Override
                public void OnLoadMoreListener() {
                    // Both callbacks capture tagId, so every page request is for the same tag.
                    mPresenter.getChatRoomListWithTag(chatRoomListAdapter.getPage(),tagId);
                }

                @Override
                public void OnResetLoadListener() {
                    mPresenter.getChatRoomListWithTag(chatRoomListAdapter.getInitPage(),tagId);
                }
            });
            chatRoomListAdapter.setOnItemClickListener((adapter, view, position, chatRoom) -> ChatRoomEnterUtil.enterRoom(this,chatRoom.getRoom_id(),chatRoom.getText_room(),chatRoom.getPassword()));
            // The loading view stays shown while the first page is fetched, until getChatRoomList
            // switches it for page 1.
            chatRoomListAdapter.loadReset();
            progressLayout.showLoading();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_with_tag;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }


    @Override
    public void getChatRoomList(int page, List<ChatRoom> chatRoomList) {
        // Only page 1 changes the progress layout: an empty placeholder when there are no rooms,
        // otherwise the content. Later pages leave the layout as it is.
        if (page == 1 && chatRoomList.size() == 0) {
            progressLayout.showEmpty(R.drawable.default_empty, getString(R.string.empty_hint), "");
        } else if (page == 1) {
            progressLayout.showContent();
        }
        // An empty page ends loading without touching the list. Otherwise the initial page
        // replaces the rows and any other page appends them, passing page+1, e.g. 2 after page 1.
        if (chatRoomList.size() == 0) {
            chatRoomListAdapter.loadFinish();
            return;
        }
        if (page == chatRoomListAdapter.getInitPage()) {
            chatRoomListAdapter.loadEndReset(page+1, chatRoomList);
        } else {
            chatRoomListAdapter.loadEndMore(page+1, chatRoomList);
        }

    }
}
