/*
 * Drives one screen for both phone sign-up and password reset, chosen by the "type" extra read in
 * onInitView. The code button checks the number, starts a 60-second countdown on that button and
 * asks the presenter for a code. The next button validates all three fields and sends the
 * encrypted password to either toRegister or toResetPwd. After a sign-up, registerSuccess logs in
 * with the returned name and password, and getUserLoginInfo stores the user, sends two broadcasts
 * and opens the main screen. The progress dialog and the timer are shared fields that the
 * callbacks and onDestroy clean up.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.gartarex.ksbk.baseprojectlib.UI.NetProgressDialog;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.login.UserLoginLogic;
import com.lorvofen.liaoba.presenter.login.impl.UserLoginPresenterImp;
import com.lorvofen.liaoba.presenter.login.interfaces.UserLoginContract;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.baseui.BaseActivity;
import com.qiang.base.widget.CommonToolbar;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity<UserLoginLogic, UserLoginPresenterImp> implements UserLoginContract.View {
    @BindView(R.id.register_mobile)
    EditText mobile;
    @BindView(R.id.registerGetCode)
    Button getCode;
    @BindView(R.id.registerCode)
    EditText code;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_next)
    Button registerNext;


    public static final int REGISTER = 1;
    public static final int FORGET_PWD = 2;
    /**
     * Read from the intent in onInitView, defaulting to REGISTER when the extra is absent; it sets
     * the titles and decides which presenter call toCheckCode makes.
     */
    int type = REGISTER;

    /**
     * Last values read from the form by toCheckCode; the phone and code are trimmed, the password
     * is not.
     */
    String mPhone, mCode, mPwd;

    /**
     * Started only for a sign-up request; getUserLoginInfo dismisses it and sets it to null, which
     * is why showErrorWithStatus checks for null before dismissing.
     */
    NetProgressDialog dialog;
    /**
     * Held in a field so onDestroy can cancel it.
     */
    private CountDownTimer cdt;


    /**
     * @param activity
     * @param type     1注册，2忘记密码
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, FORGET_PWD);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", REGISTER);
        if (type == REGISTER) {
            commonToolbar.setToolbarTitle(R.string.register_by_mobile);
        } else if (type == FORGET_PWD) {
            commonToolbar.setToolbarTitle(R.string.forget_edit_pwd2);
            registerNext.setText(R.string.forget_edit_pwd2);
        }
        dialog = new NetProgressDialog(this);
    }


    @Override
    protected void onEvent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (dialog != null)
            dialog.dismiss();
        LogUtil.toast(this, msg);
    }


    //检查输入是否正确,并提交注册或重置密码
    private void toCheckCode() {
        mPhone = mobile.getText().toString().trim();
        mCode = code.getText().toString().trim();
        // The password is not trimmed, so a leading or trailing space makes the pattern check
        // below fail.
        mPwd = registerPassword.getText().toString();


        if (mPhone.isEmpty() || mCode.isEmpty() || mPwd.isEmpty()) {
            LogUtil.toast(this, R.string.register_allInfo);
            return;
        }
        // The number must be exactly 11 digits starting with 1: 13800000000 passes, while
        // 23800000000 or a 10-digit number fails.
        if (!mPhone.matches("^1\\d{10}$")) {
            LogUtil.toast(this, R.string.register_phoneMistake);
            return;
        }
        // matches() tests the whole string, so it must be 6 to 20 ASCII letters or digits; "abc12"
        // (5 chars) and "abc_123" both fail.
        if (!mPwd.matches("[a-zA-Z0-9]{6,20}")) {
            LogUtil.toast(this, R.string.pwd_error_hint1);
            return;
        }
        if (type == REGISTER) {
            // Only the encrypted password is passed on; the dialog started here is later closed by
            // showErrorWithStatus or getUserLoginInfo.
            mPresenter.toRegister(mPhone, Util.encrypt(mPwd), mCode);
            dialog.start();
        } else if (type == FORGET_PWD) {
            mPresenter.toResetPwd(mPhone, Util.encrypt(mPwd), mCode);
        }
    }


    //获取验证码
    private void toGetCode() {
        String phone = mobile.getText().toString().trim();
        if (!phone.matches("^1\\d{10}$")) {
            LogUtil.toast(this, R.string.register_phoneMistake);
            return;
        }
        // The button stays disabled and greyed until onFinish, so no second code request can be
        // sent during the countdown.
        getCode.setEnabled(false);
        getCode.setTextColor(CompatUtil.getColor(this, R.color.text_hint));

        cdt = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long time) {
                // Shows whole seconds left by integer division, e.g. 59980 ms shows 59; the null
                // checks skip updates once the binding's unbind has cleared the button.
                if (getCode != null)
                    getCode.setText(String.valueOf(time / 1000));
            }

            @Override
            public void onFinish() {
                if (getCode == null)
                    return;
                getCode.setEnabled(true);
                getCode.setText(getResources().getString(R.string.register_getCode));
                getCode.setTextColor(CompatUtil.getColor(RegisterActivity.this, R.color.text_menu));
            }
        };
        cdt.start();
        // The request is sent after the timer starts, so the button counts down even if the
        // request fails.
        mPresenter.getCode(phone);
    }


    @OnClick({R.id.registerGetCode, R.id.register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerGetCode:
                toGetCode();
                break;
            case R.id.register_next:
                toCheckCode();
                break;
        }
    }

    @Override
    public void getUserLoginInfo(User user) {
        dialog.dismiss();
        dialog = null;
        // Login flags and user data are saved before the main screen opens; finish() then removes
        // this screen so Back does not return to it.
        SharedPre.putBoolean("isLogin", true);

        Util.saveUserInfo(user);
        SharedPre.putBoolean("is_mobile_login", true);
        Intent intent = new Intent(this, MainActivity.class);
        LogUtil.toast(this, getString(R.string.login_success));
        sendBroadcast(new Intent("phone_login"));
        sendBroadcast(new Intent("rong_cloud_connect"));
        startActivity(intent);
        finish();
    }

    @Override
    public void registerSuccess(String userName, String pwd) {
        // Reports the sign-up to OpenInstall, then logs in at once with the returned name and
        // password; a successful login arrives in getUserLoginInfo.
        LogUtil.toast(this, R.string.register_success);
        OpenInstall.reportRegister();
        mPresenter.userMobileLogin(userName, pwd);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from running after the activity is
        // destroyed.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }
}
