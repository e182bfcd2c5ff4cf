/*
 * Shows the current chat room's members in a paged list, with controls that depend on the viewer's
 * role. At start-up the room id and the user's permission are read from ChatRoomManager's config;
 * the adapter's load listener then asks the presenter for pages. The presenter answers through
 * getMemberList, giveUprole, cancelAuth and showErrorWithStatus. Clicking a row opens a profile
 * for ordinary users, while creators and admins get a menu to view the member or cancel their
 * role. Admins and members also get a toolbar menu for giving up their own role.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomMemberListLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomMemberListPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomMemberListContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomOnlineListAdapter;
import com.lorvofen.liaoba.view.chatRoom.helper.ChatRoomViewHelper;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMenuPickerView;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

public class ChatRoomMemberListActivity extends ModelActivity<ChatRoomMemberListLogic, ChatRoomMemberListPresenterImp> implements ChatRoomMemberListContract.View {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ChatRoomOnlineListAdapter adapter;

    /**
     * Stays empty when ChatRoomManager or its config is absent, so every presenter request then
     * goes out with an empty room id.
     */
    private String room_id = "";

    /**
     * Starts as TOURIST so that, without a config, the toolbar menu stays hidden and clicks only
     * open profiles.
     */
    private UserPermission userPermission = UserPermission.TOURIST;

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        return new CommonToolbar.Builder().setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color)
                .setBackButton(R.drawable.icon_arrow_left_withe)
                .setTitle(R.string.chat_room_operation_member)
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null) {
            room_id = ChatRoomManager.getInstance().getCf().getChatRoomId();
            userPermission = ChatRoomManager.getInstance().getCf().getPermission();
        }

        // Only ADMIN and MEMBER get the toolbar menu, and its single entry lets the user give up
        // their own role; chatRoomMenuSelectListener handles the choice.
        if (userPermission == UserPermission.ADMIN || userPermission == UserPermission.MEMBER)
            commonToolbar.showImageRight(R.drawable.icon_more, view ->
                    ChatRoomViewHelper.showMemeberControllerMenuDialog(this, chatRoomMenuSelectListener, ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL_MINE));

        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.chat_room_line, 2, 1));

        adapter = new ChatRoomOnlineListAdapter(this, recycler);
        recycler.setAdapter(adapter);

        // Both callbacks go to the same presenter call: a reset requests the adapter's initial
        // page, and load-more requests the page the adapter currently holds.
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getMemberList(room_id, adapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getMemberList(room_id, adapter.getInitPage());
            }
        });

        // Triggers OnResetLoadListener, so the first page is requested as soon as the view is
        // built.
        adapter.loadReset();

        // Room info is captured once here; if it is null at this point, row clicks do nothing for
        // the life of the screen.
        ChatRoom roomInfo = ChatRoomManager.getInstance() != null ? ChatRoomManager.getInstance().getRoomInfo() : null;

        adapter.setOnItemClickListener((adapter, view, position, item) -> {
            if (roomInfo == null) return;
            // Ignores clicks whose position no longer matches a row, for example after a row was
            // removed.
            if (position >= this.adapter.getItemCount()) return;
            // Opens the profile when the viewer is neither CREATOR nor ADMIN and is not the room's
            // creator by id; otherwise the management menu is shown, but not for the viewer's own
            // row.
            if (userPermission != UserPermission.CREATOR && userPermission != UserPermission.ADMIN && !roomInfo.getCreater().equals(Util.getId())) {
                UserDetailActivity.start(this, item.getUser_id());
            } else {
                if (!item.getUser_id().equals(Util.getId()))
                    setOnClick(item, position,
                        ChatRoomOperation.MEMBER_CONTROL_DETAIL,
                        ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL
                );
            }
        });
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_member_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    /**
     * Handles the toolbar menu, which reacts only to MEMBER_CONTROL_AUTH_CANCEL_MINE; the
     * presenter's success comes back through giveUprole.
     */
    ChatRoomMenuPickerView.onChatRoomMenuSelectListener chatRoomMenuSelectListener = (position, type, item, model) -> {
        switch (type) {
            case MEMBER_CONTROL_AUTH_CANCEL_MINE:
                mPresenter.giveUpRole(room_id);
                break;
        }
    };


    @Override
    public void getMemberList(int page, List<ChatRoomOnlineMember> data) {
        if (data.size() == 0) {
            adapter.loadFinish();
        } else {
            if (page == adapter.getInitPage()) {
                adapter.loadEndReset(page + 1, data);
            } else {
                adapter.loadEndMore(page + 1, data);
            }
        }
    }

    @Override
    public void giveUprole() {
        adapter.loadReset();
        userPermission = UserPermission.TOURIST;
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getUserController() != null) {
            ChatRoomManager.getInstance().getCf().setPermission(0);
            ChatRoomManager.getInstance().changePermission(UserPermission.TOURIST);
        }
    }

    @Override
    public void cancelAuth(String role, int position) {
        adapter.notifyItemRemoved(position);
        adapter.getList().remove(position);
        adapter.notifyItemRangeChanged(position, adapter.getList().size() - position);
    }

    @Override
    public void showErrorWithStatus(String response) {
        LogUtil.toast(this, response);
    }

    /**
     * Shows a menu with the given operations for one member. The row position is passed to the
     * presenter so that cancelAuth can later remove that same row.
     */
    private void setOnClick(ChatRoomOnlineMember item, int position, ChatRoomOperation... menu) {
        ChatRoomViewHelper.showMemeberControllerMenuDialog(this, (p, type, item1, model) -> {
            switch (type) {
                case MEMBER_CONTROL_DETAIL:
                    UserDetailActivity.start(this, item.getUser_id());
                    break;
                case MEMBER_CONTROL_AUTH_CANCEL:
                    mPresenter.authCancel(room_id, item.getUser_id(), position);
                    break;
            }
        }, menu);
    }
}
