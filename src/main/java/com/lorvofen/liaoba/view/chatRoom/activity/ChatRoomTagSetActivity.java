/*
 * Lists the available chat room tags and changes the current room's tag once the user confirms.
 * onEvent asks the presenter for the list, which arrives in getTagList and fills the adapter. A
 * click shows a confirm dialog and then calls changeTag with the room id from ChatRoomManager and
 * the clicked tag's id. When the presenter reports success through tagChange, the remembered tag
 * name goes into ChatRoomManager's room info. The activity then finishes with RESULT_OK and no
 * data, which ChatRoomSettingActivity handles as request 4099 by reading the name back from the
 * room info.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomTag;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomTagSetLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.TagSetPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.TagSetContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomTagAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

public class ChatRoomTagSetActivity extends ModelActivity<ChatRoomTagSetLogic, TagSetPresenterImp> implements TagSetContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        return new CommonToolbar.Builder()
            .setTitleTextColor(R.color.white)
            .setBackgroundColor(R.color.chat_room_dark_theme_color)
            .setBackButton(R.drawable.icon_arrow_left_withe)
            .setTitle(R.string.chat_room_set_type)
            .build(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_tag_set;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private ChatRoomTagAdapter adapter;

    /**
     * Title of the last confirmed tag, held until tagChange. A second confirmation before the
     * reply overwrites it, and null means no change was sent.
     */
    private String pendingTagName;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DefaultItemDecoration(this, R.color.chat_room_dark_line_color, 2, 0));
        adapter = new ChatRoomTagAdapter(this);
        recycler.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field of the same name; chatRoomTag is the
        // clicked item.
        adapter.setOnItemClickListener((adapter, view, position, chatRoomTag) -> {
            DialogUtil.showDarkThemeTip(this, StringFormatUtils.format(R.string.chat_room_set_type_change_hint, new Object[]{chatRoomTag.getTitle()}),
                content -> {
                    // The change is sent only when ChatRoomManager holds a room. The tag name is
                    // written to the shared room info once tagChange confirms it.
                    if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
                        pendingTagName = chatRoomTag.getTitle();
                        mPresenter.changeTag(ChatRoomManager.getInstance().getCf().getChatRoomId(), chatRoomTag.getId());
                    }
                });
        });
    }


    @Override
    protected void onEvent() {
        mPresenter.getTagList();
    }

    @Override
    public void getTagList(List<ChatRoomTag> list) {
        // Replaces the adapter's list and redraws every row.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void tagChange() {
        // The null check skips the write when no change was recorded, but the activity still
        // finishes with RESULT_OK.
        if (pendingTagName != null && ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            ChatRoomManager.getInstance().getRoomInfo().setTag_name(pendingTagName);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showErrorWithStatus(String s) {
    }
}
