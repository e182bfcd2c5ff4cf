/*
 * Shows a paged list of the members currently online in a chat room, inside a dialog view, and
 * opens a member's profile when a row is tapped. The adapter drives the paging: its load-more and
 * reset callbacks ask the presenter for a page. The presenter answers through getOnlineList, which
 * feeds rows back into the adapter, or through showErrorWithStatus, which ends the adapter's
 * loading state. show() reads the room id and online count from ChatRoomManager, then swaps in a
 * fresh adapter and reloads from the initial page, so each opening starts from an empty list.
 * room_id is shared by show() and the load callbacks, and it keeps its last value until show()
 * finds both the room config and the room info.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOnlineMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.controller.LoadManager.OnLoadListener;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomOnlineViewLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomOnlineViewPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomOnlineViewContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomOnlineListAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

import java.util.List;

public class ChatRoomOnlineListDialogView extends BaseMvpDialogView<ChatRoomOnlineViewLogic, ChatRoomOnlineViewPresenterImp> implements ChatRoomOnlineViewContract.View {
    @BindView(R.id.online_num_tv)
    TextView onlineNumTv;
    @BindView(R.id.online_list_recycler)
    RecyclerView onlineListRecycler;
    private ChatRoomOnlineListAdapter adapter;
    /**
     * Starts as an empty string rather than null, so a request made before show() has found the
     * room still passes a non-null id.
     */
    private String room_id = "";

    public ChatRoomOnlineListDialogView(Context context) {
        super(context);
    }

    /**
     * The dialog is its own MVP view, so the presenter reports results back to getOnlineList and
     * showErrorWithStatus on this instance.
     */
    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        // Sets the background to the transparent color and leaves isDialog unset, unlike the other
        // chat room dialogs in this package.
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        // Binds onlineNumTv and onlineListRecycler in the inflated layout; onEvent and show both
        // dereference these fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_online_list, contentContainer));
    }

    @Override
    protected void onEvent() {
        onlineListRecycler.setLayoutManager(new LinearLayoutManager(context));
        onlineListRecycler.addItemDecoration(new DefaultItemDecoration(context, R.color.chat_room_line, 2, 1));
        adapter = new ChatRoomOnlineListAdapter(context, onlineListRecycler);
        onlineListRecycler.setAdapter(adapter);
        // Load-more asks for the adapter's current page and reset asks for its initial page, both
        // using whatever room_id holds when the callback runs.
        adapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void OnLoadMoreListener() {
                mPresenter.getOnlineList(room_id, adapter.getPage());
            }

            @Override
            public void OnResetLoadListener() {
                mPresenter.getOnlineList(room_id, adapter.getInitPage());
            }
        });
        // Starts a first load through the adapter's reset path as soon as the listener is wired.
        adapter.loadReset();
    }


    @Override
    public void show() {
        super.show();
        if (ChatRoomManager.getInstance() != null) {
            // Both the config and the room info must be present; otherwise room_id and the count
            // text keep their previous values.
            if (ChatRoomManager.getInstance().getCf() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                room_id = ChatRoomManager.getInstance().getCf().getChatRoomId();
                onlineNumTv.setText(StringFormatUtils.format(R.string.chat_room_online_number, ChatRoomManager.getInstance().getRoomInfo().getOnline_num()));
            }
        }
        // Runs only once onEvent has created the first adapter; the replacement adapter drops rows
        // from an earlier showing, and the reset below reloads from the initial page.
        if (adapter!=null) {
            adapter =new ChatRoomOnlineListAdapter(context, onlineListRecycler);
            onlineListRecycler.setAdapter(adapter);
            adapter.setOnLoadListener(new OnLoadListener() {
                @Override
                public void OnLoadMoreListener() {
                    // The presenter may not be attached yet, so a load fired then is skipped
                    // instead of throwing.
                    if (mPresenter!=null)
                    mPresenter.getOnlineList(room_id, adapter.getPage());
                }

                @Override
                public void OnResetLoadListener() {
                    if (mPresenter!=null)
                    mPresenter.getOnlineList(room_id, adapter.getInitPage());
                }
            });
            adapter.loadReset();
        // The click listener is attached only to the adapter built here in show(). Integer.valueOf
        // throws NumberFormatException when the member's sex field is not a decimal integer, and
        // the dialog closes after the profile is opened.
        adapter.setOnItemClickListener((adapter1, view, position, onlineMember) -> {
            ChatRoomManager.getInstance().getUserController().toUserWithJoinTime(new ChatRoomUser(onlineMember.getUser_id(), onlineMember.getNickname(), onlineMember.getAvatar(), Integer.valueOf(onlineMember.getSex())), onlineMember.getJoin_time());
            dismiss();
        });
        }
    }

    /**
     * An empty page only ends loading and leaves the rows unchanged. The initial page replaces all
     * rows and any later page appends, and both hand page + 1 to the adapter as the next page. For
     * example, if getInitPage() returns 1 and page 1 brings 20 members, the list is cleared and
     * refilled, and the next load-more asks for page 2.
     */
    @Override
    public void getOnlineList(int page, List<ChatRoomOnlineMember> list) {
        if (list.size() == 0) {
            adapter.loadFinish();
        } else {
            if (page == adapter.getInitPage()) {
                adapter.getList().clear();
                adapter.loadEndReset(page + 1, list);
            } else {
                adapter.loadEndMore(page + 1, list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Ends the loading state first, so the adapter can try again on the next scroll or reset.
        adapter.loadFinish();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
