/*
 * Screen that lists the users blacklisted in the current chat room, with paging and removal. The
 * room id is read from ChatRoomManager during set-up. The adapter's load callbacks ask the
 * presenter for a page, and getBlackList, called back with that page number, either replaces the
 * rows or appends them. The adapter's remove callback sends a removal request, and removeBlackList
 * drops that user's row on success. Presenter errors are shown as a toast.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.BlackMember;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.LinearLayoutManagerWrapper;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomBlackListLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomBlackListPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomBlackListAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

/**
 * 类描述：黑名单
 */
public class ChatRoomBlackListActivity extends ModelActivity<ChatRoomBlackListLogic, ChatRoomBlackListPresenterImp> implements ChatRoomBlackListContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * 房间号码
     */
    private String room_id = "";
    /**
     * Created in onInitView. It holds the paging state, both the current page and the initial
     * page, that the load callbacks and getBlackList read.
     */
    ChatRoomBlackListAdapter adapter;
    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        CommonToolbar toolbar = new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color)
                .setBackButton(R.drawable.icon_arrow_left_withe)
                .setTitle(R.string.chat_room_set_black_list).build(this);
        return toolbar;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Without a current room, set-up stops here, and no adapter or listeners are installed.
        if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            room_id = ChatRoomManager.getInstance().getCf().getChatRoomId();
        } else {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.chat_room_dark_line_color, 1, 2));

        adapter = new ChatRoomBlackListAdapter(this, recycler);
        recycler.setAdapter(adapter);

        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                // Loading more asks for the page after the adapter's current one. A reset asks
                // again from its initial page.
                mPresenter.getBlackList(room_id, adapter.getPage() + 1);
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getBlackList(room_id, adapter.getInitPage());
            }
        });

        adapter.setRemoveListener((position, member) -> {
            // Ignores a position that is out of range for the rows now in the adapter.
            if (position >= adapter.getItemCount()) return;
            // The success callback locates the row again by the member's user id.
            mPresenter.removeBlackList(position, room_id, member.getUser_id());
        });

        // Starts loading the list from the adapter's reset path.
        adapter.loadReset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_black_list;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * 获取房间内黑名单回调
     */
    @Override
    public void getBlackList(int page, List<BlackMember> list) {
        // An empty page ends paging. On the initial page it also clears the rows shown.
        if (list.size() == 0) {
            if (page == adapter.getInitPage()) {
                adapter.loadClear();
            }
            adapter.loadFinish();
            return;
        }
        // The initial page replaces all rows. Any other page is appended, and the adapter's page
        // advances by one. For example, from page 1 a non-empty reply is stored as page 2.
        if (page == adapter.getInitPage()) {
            adapter.loadEndReset(adapter.getInitPage(), list);
        } else {
            adapter.loadEndMore(adapter.getPage() + 1, list);
        }
    }

    /**
     * 移除黑名单成功回调
     */
    @Override
    public void removeBlackList(int position, String userId) {

        LogUtil.toast(this, R.string.black_remove_success);
        // The row is found by user id instead of by the position given, because a position taken
        // when the row was tapped can be stale once rows move. If the user is no longer listed,
        // nothing changes.
        int index = -1;
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (userId.equals(adapter.getList().get(i).getUser_id())) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        position = index;
        adapter.getList().remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their position-based content updates. For
        // example, removing index 2 from 6 rows leaves 5, giving the range (2, 3).
        adapter.notifyItemRangeChanged(position, adapter.getList().size() - position);
    }

    @Override
    public void showErrorWithStatus(String s) {
       LogUtil.toast(this,s);
    }
}
