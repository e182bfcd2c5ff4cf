/*
 * Shows a two-column grid of chat room themes and, once the user confirms in a dark-styled dialog,
 * marks the chosen theme as the only selected one and sends its id as the channel's "theme"
 * attribute. onInitView sets up the grid, the adapter and the click handler before initThemesList
 * fills the adapter, so the adapter field exists before any click can reach it. The theme list is
 * fixed in code, and the selection state lives only on the RoomThemes objects held by the adapter.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Interface.OnItemClickListener;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.RoomThemes;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.adapter.RoomThemesAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomThemesActivity extends ModelActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    RoomThemesAdapter adapter;

    @Override
    protected CommonToolbar setToolbar() {
        // Turns off the inherited isShowFloatView flag for this screen before returning a dark
        // toolbar with a white title and back arrow.
        isShowFloatView = false;
        return new CommonToolbar.Builder().setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color).setBackButton(R.drawable.icon_arrow_left_withe)
                .setTitle(R.string.chat_room_operation_theme).build(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_themes;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Two columns, so the eleven themes fill five full rows plus one single cell in a sixth
        // row.
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RoomThemesAdapter(this);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<RoomThemes>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View v, int position, RoomThemes item) {
                // Nothing changes until the dialog invokes this callback; the prompt text is built
                // from the clicked theme's name.
                DialogUtil.showDarkThemeTip(ChatRoomThemesActivity.this, StringFormatUtils.format(R.string.chat_room_operation_theme_change_hint, item.getName()), s -> {
                    // Clears every earlier selection first so at most one theme ends up selected;
                    // the loop goes through the activity's adapter field, because onItemClick's
                    // adapter parameter shadows that name.
                    for (RoomThemes organization : ChatRoomThemesActivity.this.adapter.getList()) {
                        if (organization.isSelected()) {
                            organization.setSelected(false);
                        }
                    }
                    item.setSelected(true);
                    // Redraws the whole grid because both the old and the new selected cells
                    // change.
                    ChatRoomThemesActivity.this.adapter.notifyDataSetChanged();
                    // The attribute is sent only when the manager, its cf and its mSignal all
                    // exist; otherwise the new selection shows on screen only.
                    if (ChatRoomManager.getInstance() != null
                            && ChatRoomManager.getInstance().getCf() != null
                            && ChatRoomManager.getInstance().getmSignal() != null) {
                        // Sets the channel attribute "theme" to the theme's string id, on the
                        // channel named by cf.
                        ChatRoomManager.getInstance().getmSignal().channelSetAttr(ChatRoomManager.getInstance().getCf().getmChannelName(), "theme", item.getId());
                    }
                });
            }
        });

        initThemesList();
    }


    /**
     * Builds the fixed theme list, where ids are strings and list order decides grid order: ids 1
     * and 5 to 11 come first, then 2, 3 and 4.
     */
    private void initThemesList() {

        List<RoomThemes> themes = new ArrayList<>();
        themes.add(new RoomThemes("1", Util.getString(R.string.chat_room_theme_name1), R.drawable.theme1));
        themes.add(new RoomThemes("5", Util.getString(R.string.chat_room_theme_name5), R.drawable.theme5));
        themes.add(new RoomThemes("6", Util.getString(R.string.chat_room_theme_name6), R.drawable.theme6));
        themes.add(new RoomThemes("7", Util.getString(R.string.chat_room_theme_name7), R.drawable.theme7));
        themes.add(new RoomThemes("8", Util.getString(R.string.chat_room_theme_name8), R.drawable.theme8));
        themes.add(new RoomThemes("9", Util.getString(R.string.chat_room_theme_name9), R.drawable.theme9));
        themes.add(new RoomThemes("10", Util.getString(R.string.chat_room_theme_name10), R.drawable.theme10));
        themes.add(new RoomThemes("11", Util.getString(R.string.chat_room_theme_name11), R.drawable.theme11));
        themes.add(new RoomThemes("2", Util.getString(R.string.chat_room_theme_name2), R.drawable.theme2));
        themes.add(new RoomThemes("3", Util.getString(R.string.chat_room_theme_name3), R.drawable.theme3));
        themes.add(new RoomThemes("4", Util.getString(R.string.chat_room_theme_name4), R.drawable.theme4));

        // Replaces the adapter's list and redraws; runs once from onInitView, after the adapter
        // has been created.
        adapter.setList(themes);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BaseView getView() {
        // Returns null, so this screen hands no BaseView to the base class.
        return null;
    }
}
