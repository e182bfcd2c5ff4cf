/*
 * Lists the chat rooms the user follows or has joined, chosen by the "type" extra. onInitView sets
 * the title, wires the adapter's load listener to the matching presenter call and then starts the
 * first load. The presenter's results come back through getChatRoomOfFollow or getChatRoomOfJoin,
 * and both go through setAdapter, which replaces or appends a page. Tapping a row enters that room
 * with its id, text room and password.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.HomeAttentionLogic;
import com.lorvofen.liaoba.presenter.home.impl.HomeAttentionPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeAttentionContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

/**
 * 我的关注、加入房间
 */

public class ChatRoomOfMyActivity extends ModelActivity<HomeAttentionLogic, HomeAttentionPresenterImp> implements HomeAttentionContract.View {
    /**
     * Values for the "type" extra passed to start; a missing extra is treated as
     * CHAT_ROOM_OF_FOLLOW.
     */
    public static final int CHAT_ROOM_OF_FOLLOW = 1;
    public static final int CHAT_ROOM_OF_JOIN = 2;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ChatRoomListAdapter adapter;
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ChatRoomOfMyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_of_my;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.view_line_normal,2,1));
        adapter = new ChatRoomListAdapter(this,recycler);
        recycler.setAdapter(adapter);
        // Only these two values set a title and a load listener.
        switch (getIntent().getIntExtra("type",CHAT_ROOM_OF_FOLLOW)) {
            case CHAT_ROOM_OF_FOLLOW:
                commonToolbar.setToolbarTitle(R.string.chat_room_of_follow);
                adapter.setOnLoadListener(new OnLoadListener() {
                    @Override
                    public void OnLoadMoreListener() {
                        // Load-more asks for the adapter's current page and reset asks for its
                        // initial page; the two paths differ only in the page number.
                        mPresenter.getChatRoomOfFollow(adapter.getPage());
                    }

                    @Override
                    public void OnResetLoadListener() {
                        mPresenter.getChatRoomOfFollow(adapter.getInitPage());
                    }
                });
                break;
            case CHAT_ROOM_OF_JOIN:
                commonToolbar.setToolbarTitle(R.string.chat_room_of_join);
                adapter.setOnLoadListener(new OnLoadListener() {
                    @Override
                    public void OnLoadMoreListener() {
                        mPresenter.getChatRoomOfJoin(adapter.getPage());
                    }

                    @Override
                    public void OnResetLoadListener() {
                        mPresenter.getChatRoomOfJoin(adapter.getInitPage());
                    }
                });
                break;
        }
        // Starts the first load once the listener is in place.
        adapter.loadReset();
        adapter.setOnItemClickListener((adapter, view, position, room) -> ChatRoomEnterUtil.enterRoom(ChatRoomOfMyActivity.this,room.getRoom_id(),room.getText_room(),room.getPassword()));
    }



    @Override
    protected void onEvent() {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // loadFinish ends the adapter's loading state, so a failed request does not leave it
        // waiting.
        adapter.loadFinish();
    }

    @Override
    public void getChatRoomOfmy(List<ChatRoom> list) {

    }

    @Override
    public void getChatRoomOfFollow(int page, List<ChatRoom> list) {
        setAdapter(page, list);
    }

    @Override
    public void getChatRoomOfJoin(int page, List<ChatRoom> list) {
        setAdapter(page, list);
    }
    /**
     * Shared by both result callbacks. An empty page ends loading and leaves the list unchanged. A
     * result for the initial page replaces the list, and any other page is appended. In both cases
     * page+1 is passed on, e.g. after page 3 the adapter gets 4.
     */
    private void setAdapter(int page, List<ChatRoom> list) {
        if(list.size() == 0) {
            adapter.loadFinish();
            return;
        }

        if (page == adapter.getInitPage()) {
            adapter.loadEndReset(page+1, list);
        } else {
            adapter.loadEndMore(page+1, list);
        }
    }
}
