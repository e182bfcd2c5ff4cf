/*
 * Lets the user change the password. The fields are old, new and re-entered new, and a Save item
 * in the toolbar triggers the change. modify checks that all fields are filled, that the new
 * password matches the 6–20 letters-or-digits rule and that both copies agree. It then form-posts
 * "appeditpwd" with both passwords passed through Util.encrypt. A good result shows a toast and
 * closes the screen; a fault shows the returned message.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.networks.traditional.HttpRequest;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.common.activity.ModelToolbarActivity;

public class ModifyPwdActivity extends ModelToolbarActivity {

    @BindView(R.id.modifyPwd_old)
    EditText modifyPwdOld;
    @BindView(R.id.modifyPwd_new)
    EditText modifyPwdNew;
    @BindView(R.id.modifyPwd_reNew)
    EditText modifyPwdReNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding must follow setContentView, because the fields are looked up in that layout.
        ButterKnife.bind(this);

        setToolbarBackBtn();
        setTitle(R.string.set_modifyPwd);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // onPrepareOptionsMenu runs again every time the menu is invalidated. Clearing first keeps
        // only a single Save item each time.
        menu.clear();
        MenuItem menuItem = menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.save));
        {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // the "save" item added in onPrepareOptionsMenu
            case 1:
                modify();
                break;
            case android.R.id.home:
                finish();
                break;
            default:

                break;
        }

        // Runs after every selection, so onPrepareOptionsMenu rebuilds the menu.
        invalidateOptionsMenu();

        return true;
    }

    private void modify() {
        String old = modifyPwdOld.getText().toString().trim();
        String v_new = modifyPwdNew.getText().toString().trim();
        String v_reNew = modifyPwdReNew.getText().toString().trim();
        // The texts are trimmed first, so a field holding only spaces counts as empty.
        if (old.isEmpty() || v_new.isEmpty() || v_reNew.isEmpty()) {
            LogUtil.toast(context, R.string.hint_empty);
            return;
        }
        // Only the new password is checked, and it must be 6 to 20 ASCII letters or digits. For
        // example, "abc123" passes, while "abc12" (5 characters) or "abc_123" fails. The re-entry
        // is then compared exactly.
        if (!v_new.matches("[a-zA-Z0-9]{6,20}")) {
            LogUtil.toast(context, R.string.pwd_error_hint1);
            return;
        }
        if (!v_new.equals(v_reNew)) {
            LogUtil.toast(context, R.string.pwd_error_hint2);
            return;
        }
        HttpRequest.requestWithUser("appeditpwd", context)
                .addParam("old_password", Util.encrypt(old))
                .addParam("new_password", Util.encrypt(v_new))
                .executeFormPost(new HttpRequest.HttpCallBack() {

                    @Override
                    public void onResultOk(String result) {
                        LogUtil.toast(context, R.string.user_info_edit_success);
                        finish();
                    }

                    @Override
                    public void onResultFault(String resultCode, String msg) {
                        // The base handling runs first, then the server's message is shown as a
                        // toast.
                        super.onResultFault(resultCode, msg);
                        LogUtil.toast(context, msg);
                    }
                });
    }
}
