/*
 * Screen that edits one chat room text field, either the name or the notice, and returns the
 * result to the caller. start() launches it for a result and passes a type code and the current
 * text in the extras. onInitView fills the editor and, depending on the type, sets the title,
 * hint, length limit and layout. The toolbar's Save action runs save(). save() returns the trimmed
 * text under the same extra key with RESULT_OK, or, if the text is blank, shows the hint as a
 * toast and keeps the screen open.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class ChatRoomInfoEditActivity extends ModelActivity {

    public static final String CHAT_ROOM_INFO_EDIT_TYPE = "chat_room_info_edit_type";
    /**
     * The same key carries the starting text in the launching intent and the edited text in the
     * result intent, so callers read the result with this constant.
     */
    public static final String CHAT_ROOM_INFO_EDIT = "chat_room_info_edit_content";

    // 聊天室名称
    public static final int CHAT_ROOM_EDIT_NAME = 0x1;
    // 聊天室公告
    public static final int CHAT_ROOM_EDIT_NOTICE = 0x2;

    /**
     * Intended as requestCode values for start(); 0x1001 is 4097 and 0x1002 is 4098. Nothing in
     * this class reads them.
     */
    public static final int REQUEST_CODE_EDIT_NAME = 0x1001;
    public static final int REQUEST_CODE_EDIT_NOTICE = 0x1002;

    /**
     * String resource id picked in onInitView. It does double duty as the field hint and as the
     * toast shown when save() finds no text. It stays 0 if the type matches neither case.
     */
    int hint = 0;
    @BindView(R.id.info_edit)
    AppCompatEditText infoEdit;

    public static void start(Activity activity, int type, String content, int requestCode) {
        Intent intent = new Intent(activity, ChatRoomInfoEditActivity.class);
        intent.putExtra(CHAT_ROOM_INFO_EDIT_TYPE, type);
        intent.putExtra(CHAT_ROOM_INFO_EDIT, content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        // The right-hand "save" text on the toolbar is wired to save(), which is the only way this
        // screen returns a result.
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundColor(R.color.chat_room_dark_theme_color)
                .setBackButton(R.drawable.icon_arrow_left_withe)
                .showTextRight(R.string.save, v -> save())
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // If the extra is absent, the screen falls back to name editing.
        int type = getIntent().getIntExtra(CHAT_ROOM_INFO_EDIT_TYPE, CHAT_ROOM_EDIT_NAME);
        String content = getIntent().getStringExtra(CHAT_ROOM_INFO_EDIT);
        // The content extra is optional; without it the editor starts empty and shows only the
        // hint.
        if (content != null) {
            infoEdit.setText(content);
        }

        switch (type) {
            case CHAT_ROOM_EDIT_NAME:
                commonToolbar.setToolbarTitle(R.string.chat_room_set_name);
                hint = R.string.chat_room_set_name_edit_hint;
                // Names are capped at 24 characters on one line; the filter array replaces any
                // filters the layout set.
                infoEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(24) });
                infoEdit.setMaxLines(1);
                break;
            case CHAT_ROOM_EDIT_NOTICE:
                commonToolbar.setToolbarTitle(R.string.chat_room_set_notice);
                hint = R.string.chat_room_set_notice_edit_hint;
                infoEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100)});
                // The notice editor is enlarged to 100dp tall and its text is anchored top-start,
                // so multi-line input of up to 100 characters reads from the top-left corner.
                ViewGroup.LayoutParams params = infoEdit.getLayoutParams();
                params.height = ScreenUtil.dp2px(this, 100);
                infoEdit.setGravity(Gravity.START | Gravity.TOP);
                infoEdit.setLayoutParams(params);
                break;
        }

        infoEdit.setHint(hint);
    }

    @Override
    protected void onEvent() {

    }

    private void save() {
        // The text is trimmed before use, e.g. "  Lobby  " is returned as "Lobby", while "   "
        // becomes empty and takes the toast branch.
        String content = infoEdit.getText().toString().trim();

        if (!content.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(CHAT_ROOM_INFO_EDIT, content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            LogUtil.toast(this, hint);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_info_edit;
    }

    @Override
    protected BaseView getView() {
        // Returning null supplies no BaseView to the ModelActivity base.
        return null;
    }
}
