/*
 * Account-and-password login screen. toLogin trims both inputs and rejects an empty value. It then
 * shows the HUD, encrypts the password and sends both to the presenter. On success it stores the
 * user, marks the login as by phone and broadcasts "phone_login" so ChoseLoginActivity closes,
 * plus "rong_cloud_connect". It then opens MainActivity. Register and forgot-password both open
 * RegisterActivity, with mode 1 or 2.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.login.UserLoginLogic;
import com.lorvofen.liaoba.presenter.login.impl.UserLoginPresenterImp;
import com.lorvofen.liaoba.presenter.login.interfaces.UserLoginContract;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.baseui.BaseActivity;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;

public class LoginActivity extends BaseActivity<UserLoginLogic, UserLoginPresenterImp> implements View.OnClickListener,
        UserLoginContract.View {
    @BindView(R.id.loginAccount)
    EditText account;
    @BindView(R.id.loginPwd)
    EditText pwd;
    @BindView(R.id.login_register)
    TextView register;
    @BindView(R.id.loginForget)
    TextView forget;
    @BindView(R.id.login_login)
    Button login;

    SVProgressHUD dialog;

    /**
     * Click listeners are set by hand here rather than through the binding class; onInitView calls
     * this before it creates the HUD.
     */
    private void initView() {
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login://登录
                toLogin();
                break;
            case R.id.login_register://注册
                RegisterActivity.start(this, 1);
                break;
            case R.id.loginForget://忘记密码
                RegisterActivity.start(this, 2);
                break;
        }
    }

    private void toLogin() {
        String strAccount = account.getText().toString().trim();
        String strPwd = pwd.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces reaches this check as an
        // empty string.
        if (Util.isEmpty(strAccount, strPwd)) {
            LogUtil.toast(this, getString(R.string.login_empty_hint));
            return;
        }
        dialog.showWithStatus(getString(R.string.login_loading));
        //加密密码
        strPwd = Util.encrypt(strPwd);
        mPresenter.userMobileLogin(strAccount, strPwd);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.chose_login_mobile).build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
        dialog = new SVProgressHUD(this);
    }

    @Override
    public void getUserLoginInfo(User userBean) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(userBean);
        SharedPre.putBoolean("is_mobile_login", true);
        Intent intent = new Intent(this, MainActivity.class);
        LogUtil.toast(this, getString(R.string.login_success));
        // ChoseLoginActivity listens for "phone_login" and finishes itself, which leaves
        // MainActivity on top.
        sendBroadcast(new Intent("phone_login"));
        sendBroadcast(new Intent("rong_cloud_connect"));
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (dialog != null && dialog.isShowing()) {
            // The toast is deferred until the HUD has finished dismissing; when the HUD is not
            // showing, no toast is shown at all.
            dialog.setOnDismissListener(hud -> LogUtil.toast(this, msg));
            dialog.dismiss();
        }
    }

    @Override
    public void registerSuccess(String account, String pwd) {
    }
}
