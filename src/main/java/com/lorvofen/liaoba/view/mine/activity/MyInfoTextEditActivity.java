/*
 * Edits one text field of the profile and returns it to the screen that started it. start opens
 * the screen for a result with a tag and the current text, and init uses the tag to pick the
 * toolbar title, hint and length limit and to prefill the field. Save trims the text, refuses it
 * if empty, passes it through Util.replaceBlank and returns the tag and text with RESULT_OK.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class MyInfoTextEditActivity extends ModelActivity {

    /**
     * MyInfoActivity also starts the country screen with this code, so both kinds of reply share
     * its onActivityResult branch.
     */
    public static final int REQUEST_CODE = 4097;

    @BindView(R.id.info_edit)
    AppCompatEditText infoEdit;

    private String tag = "";
    /**
     * String resource ids set by init, and 0 until then. save shows hint as its empty-input toast.
     */
    int title = 0, hint = 0;

    /**
     * The caller receives the reply in its own onActivityResult under REQUEST_CODE.
     */
    public static void start(Activity activity, String tag, String content) {
        Intent intent = new Intent(activity, MyInfoTextEditActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("")
                .showTextRight(R.string.save, (view) -> save())
                .build(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info_text_edit;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onEvent() {

    }

    private void init() {
        tag = getIntent().getStringExtra("tag");
        // Without a tag, the title, hint, filters and prefill are all left unset.
        if (tag == null) {
            return;
        }

        switch (tag) {
            case "nickname":
                title = R.string.user_nickname;
                hint = R.string.user_edit_nickname_hint;
                // Typed or pasted text beyond 24 characters is cut off; only the nickname is also
                // kept to one line.
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                infoEdit.setMaxLines(1);
                break;
            case "love":
                title = R.string.user_hobby;
                hint = R.string.user_edit_hobby_hint;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case "tip":
                title = R.string.user_label;
                hint = R.string.user_edit_label_hint;
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case "sign":
                title = R.string.user_sign;
                hint = R.string.user_edit_sign_hint;
                // The signature has the largest limit, 60 characters.
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                break;
            default:
                // Any other tag gets the app name as title and hint, and no length limit.
                title = R.string.app_name;
                hint = R.string.app_name;
                break;
        }

        commonToolbar.setToolbarTitle(title);
        infoEdit.setHint(hint);
        // Prefilled with the caller's current value, so saving unchanged text still returns a
        // result.
        infoEdit.setText(getIntent().getStringExtra("content"));
    }

    private void save() {
        // Trimming first makes whitespace-only input count as empty, which shows the hint as a
        // toast and keeps the screen open.
        String content = infoEdit.getText().toString().trim();
        if (content.isEmpty()) {
            LogUtil.toast(this, hint);
            return;
        }
        // Runs after the empty check, so its output is not checked again.
        content = Util.replaceBlank(content);
        Intent intent = new Intent();
        // The tag is sent back unchanged so the caller can tell which field the text belongs to.
        intent.putExtra("tag", tag);
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
