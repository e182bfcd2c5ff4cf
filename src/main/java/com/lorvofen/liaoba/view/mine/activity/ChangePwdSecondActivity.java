/*
 * Second step of the password change. It reads the verification code from the "code" extra,
 * validates the two entered passwords and submits the code with the encrypted password through the
 * presenter. On success it shows a toast, opens ChoseLoginActivity, clears stored user info and
 * closes itself. Failures arrive as a toast through showErrorWithStatus.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.ChangePwdLogic;
import com.lorvofen.liaoba.presenter.mine.impl.ChangePwdPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.ChangePwdContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.login.activity.ChoseLoginActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class ChangePwdSecondActivity extends ModelActivity<ChangePwdLogic, ChangePwdPresenterImp> implements ChangePwdContract.View {

    @BindView(R.id.edit_pwd1)
    AppCompatEditText editPwd1;
    @BindView(R.id.edit_pwd2)
    AppCompatEditText editPwd2;

    /**
     * The code travels under the "code" extra, and chePwd reads it back only at submit time.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, ChangePwdSecondActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new  CommonToolbar
                .Builder()
                .setTitle(R.string.set_modifyPwd)
                .build(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_second;
    }

    @Override
    protected void onInitView(Bundle bundle) {

    }


    @Override
    protected void onEvent() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        chePwd();
    }

    /**
     * Checks run in order and stop at the first failure: both fields non-empty, then the first
     * field is 6 to 20 ASCII letters or digits, then the two fields are equal. For example "abc12"
     * fails the length rule, and "abc123" with "abc124" fails the match. pwd2 must equal pwd1, so
     * the pattern check on pwd1 covers both. Values are trimmed, so surrounding spaces are
     * ignored.
     */
    private void chePwd() {
        String code = getIntent().getStringExtra("code");
        String pwd1 = editPwd1.getText().toString().trim();
        String pwd2 = editPwd2.getText().toString().trim();

        if (pwd1.isEmpty() || pwd2.isEmpty()) {
            LogUtil.toast(this, R.string.hint_empty);
            return;
        }

        if (!pwd1.matches("[a-zA-Z0-9]{6,20}")) {
            LogUtil.toast(this, R.string.pwd_error_hint1);
            return;
        }

        if (!pwd1.equals(pwd2)) {
            LogUtil.toast(this, R.string.pwd_error_hint2);
            return;
        }

        // Only the value returned by Util.encrypt is passed to the presenter.
        String newPwd = Util.encrypt(pwd1);

         mPresenter.changePwd(code,newPwd);
    }

    /**
     * Success callback. The login chooser is started and stored user info is cleared before this
     * screen finishes.
     */
    @Override
    public void changePwd() {
        LogUtil.toast(this, R.string.change_passwd_success_and_login);
        startActivity(new Intent(this, ChoseLoginActivity.class));
        Util.clearUserInfo();
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    @Override
    public void getCode() {

    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
