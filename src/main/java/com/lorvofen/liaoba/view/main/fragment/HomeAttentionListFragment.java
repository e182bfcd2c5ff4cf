/*
 * Shows the user's own rooms, followed rooms and joined rooms on one pull-to-refresh page.
 * onInitView builds a vertical list for own rooms and two horizontal strips for followed and
 * joined rooms, each with its own adapter and tap handler. A refresh, started by the user or by
 * autoRefresh in lazyFetchData, calls getAllChatRoomOfMy on the presenter. Results come back
 * through getChatRoomOfmy, getChatRoomOfFollow and getChatRoomOfJoin; each one ends the refresh
 * and replaces its own adapter's list. The two "more" buttons open ChatRoomOfMyActivity with mode
 * 1 or 2.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.home.HomeAttentionLogic;
import com.lorvofen.liaoba.presenter.home.impl.HomeAttentionPresenterImp;
import com.lorvofen.liaoba.presenter.home.interfaces.HomeAttentionContract;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.fragment.ModelFragment;
import com.lorvofen.liaoba.view.main.activity.ChatRoomOfMyActivity;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomListAdapter;
import com.lorvofen.liaoba.view.main.adapter.ChatRoomSquareAdapter;
import com.qiang.base.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HomeAttentionListFragment extends ModelFragment<HomeAttentionLogic, HomeAttentionPresenterImp> implements HomeAttentionContract.View {
    @BindView(R.id.create_room)
    ImageView createRoom;
    @BindView(R.id.rl_create_room)
    RelativeLayout rlCreateRoom;
    @BindView(R.id.my_room)
    RecyclerView myRoom;
    @BindView(R.id.follow_list)
    RecyclerView followList;
    @BindView(R.id.join_list)
    RecyclerView joinList;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ChatRoomListAdapter myRoomAdapter;
    private ChatRoomSquareAdapter followAdapter;
    private ChatRoomSquareAdapter joinAdapter;

    /**
     * Returns a plain instance with no arguments; nothing in this class reads arguments.
     */
    public static Fragment newInstance() {
        return new HomeAttentionListFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_attention_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Nested scrolling is turned off so this list does not run its own nested scroll inside
        // the refreshable page.
        myRoom.setNestedScrollingEnabled(false);
        myRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        myRoom.addItemDecoration(new DefaultItemDecoration(getContext(), R.color.view_line_normal, 2, 1));
        myRoomAdapter = new ChatRoomListAdapter(getContext(), myRoom);
        myRoom.setAdapter(myRoomAdapter);
        myRoomAdapter.setOnItemClickListener((quickAdapter, view, position, room) -> {
            ChatRoomEnterUtil.enterRoom2(getContext(), room);
        });


        // Horizontal strip; the decoration is transparent, so its size, 7 dp converted to pixels,
        // shows only as blank space between squares.
        followList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        followList.addItemDecoration(new DefaultItemDecoration(
                getContext(),
                R.color.transparent,
                1,
                ScreenUtil.dp2px(BaseApplication.getInstance(), 7)
        ));
        followAdapter = new ChatRoomSquareAdapter(getContext());
        followList.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener((quickAdapter, view, position, room) ->
                ChatRoomEnterUtil.enterRoom(getContext(), room.getRoom_id(), room.getText_room(), room.getPassword())
        );

        // Same setup as the followed strip, but with a separate adapter so the two lists are
        // filled independently.
        joinList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        joinList.addItemDecoration(new DefaultItemDecoration(
                getContext(),
                R.color.transparent,
                1,
                ScreenUtil.dp2px(BaseApplication.getInstance(), 7)
        ));
        joinAdapter = new ChatRoomSquareAdapter(getContext());
        joinList.setAdapter(joinAdapter);
        joinAdapter.setOnItemClickListener((quickAdapter, view, position, room) ->
                ChatRoomEnterUtil.enterRoom(getContext(), room.getRoom_id(), room.getText_room(), room.getPassword())
        );

    }

    @Override
    protected void onEvent() {
        // Each pull sends one request. finishRefresh(10000, false) only sets a fallback, and a
        // finishRefresh call in any result callback ends the refresh sooner.
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            mPresenter.getAllChatRoomOfMy();
            //10s 后仍未收到数据则以失败状态结束刷新
            layout.finishRefresh(10000, false);
        });
    }

    @Override
    protected void lazyFetchData() {
        // autoRefresh goes through the same refresh listener, so the first load and a manual pull
        // share one path.
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.more_attention, R.id.more_join})
    public void onViewClicked(View view) {
        // more_attention passes 1 and more_join passes 2 to ChatRoomOfMyActivity.start; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.more_attention:
                ChatRoomOfMyActivity.start(getContext(), 1);
                break;
            case R.id.more_join:
                ChatRoomOfMyActivity.start(getContext(), 2);
                break;
        }
    }


    @Override
    public void getChatRoomOfmy(List<ChatRoom> roomList) {
        // Each of the three callbacks calls finishRefresh, so the indicator stops on whichever
        // result arrives first.
        refreshLayout.finishRefresh();
        // With no own rooms, the create-room panel is shown and its icon calls
        // presenter.createRoom; a non-empty list hides the panel. The listener is set again on
        // every empty result and replaces the previous one.
        if (roomList.size() > 0) {
            rlCreateRoom.setVisibility(View.GONE);
        } else {
            rlCreateRoom.setVisibility(View.VISIBLE);
            createRoom.setOnClickListener(view -> mPresenter.createRoom());
        }
        myRoomAdapter.setList(roomList);
        myRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChatRoomOfFollow(int page, List<ChatRoom> roomList) {
        refreshLayout.finishRefresh();
        // An empty followed list hides the whole llFollow section instead of showing an empty
        // strip; getChatRoomOfJoin does the same for llJoin.
        if (roomList.size() == 0)
            llFollow.setVisibility(View.GONE);
        else llFollow.setVisibility(View.VISIBLE);
        followAdapter.setList(roomList);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChatRoomOfJoin(int page, List<ChatRoom> roomList) {
        refreshLayout.finishRefresh();
        if (roomList.size() == 0)
            llJoin.setVisibility(View.GONE);
        else llJoin.setVisibility(View.VISIBLE);
        joinAdapter.setList(roomList);
        joinAdapter.notifyDataSetChanged();
    }

    /**
     * Errors only show a toast; the refresh is ended by a result callback or by the 10-second
     * fallback.
     */
    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(BaseApplication.getInstance(), msg);
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

}
