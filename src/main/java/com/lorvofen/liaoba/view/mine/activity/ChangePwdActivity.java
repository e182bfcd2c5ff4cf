/*
 * Lets a user request an SMS verification code and enter it as the first step of changing the
 * password. Tapping the code button disables it, starts a 60-second countdown shown on the button
 * and asks the presenter for a code. The presenter answers through getCode or showErrorWithStatus.
 * The next-step button is enabled only while the code field is non-empty. Tapping it passes the
 * trimmed code to ChangePwdSecondActivity and closes this screen. The timer is kept in a field so
 * onDestroy can cancel it.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.model.mine.ChangePwdLogic;
import com.lorvofen.liaoba.presenter.mine.impl.ChangePwdPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.ChangePwdContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class ChangePwdActivity extends ModelActivity<ChangePwdLogic, ChangePwdPresenterImp> implements ChangePwdContract.View {

    @BindView(R.id.mobile)
    AppCompatTextView tvMobile;
    @BindView(R.id.code_edit)
    AppCompatEditText codeEdit;
    @BindView(R.id.get_code)
    AppCompatButton getCode;
    @BindView(R.id.next_step)
    AppCompatButton nextStep;
    /**
     * Countdown for the code button; null until the first request and set back to null in
     * onDestroy.
     */
    CountDownTimer start;

    /**
     * Starts this screen from any Context, putting the number under the "mobile" extra.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("mobile", mobile);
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
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onInitView(Bundle bundle) {
        init();
    }


    @Override
    protected void onEvent() {

    }

    @OnClick({R.id.get_code, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCodeSms();
                break;
            case R.id.next_step:
                checkCode();
                break;
        }
    }

    /**
     * Shows the number stored under "mobile" in SharedPre, which defaults to an empty string. It
     * also ties the next-step button to the code field: typing one character enables it, and
     * clearing the field disables it again.
     */
    private void init() {
        String mobile = SharedPre.getString("mobile", "");
        if (mobile!=null){
            tvMobile.setText(mobile);
        }
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nextStep.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * The button is disabled and greyed before the timer starts, so it cannot be tapped again
     * until onFinish restores it; only then is the presenter asked to send a code.
     */
    private void getCodeSms() {
        getCode.setEnabled(false);
        getCode.setTextColor(CompatUtil.getColor(this, R.color.text_hint));

        start = new CountDownTimer(60000, 1000) {

            // Shows whole seconds left, truncated: 45300 ms left displays "45". The binding's
            // unbind sets getCode to null, and the null check keeps a late tick from throwing.
            public void onTick(long millisUntilFinished) {
                if (getCode == null) return;
                getCode.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            // After the 60 seconds the button's enabled state, label and colour are restored so
            // another code can be requested.
            public void onFinish() {
                if (getCode == null) return;
                getCode.setEnabled(true);
                getCode.setText(R.string.register_getCode);
                getCode.setTextColor(CompatUtil.getColor(ChangePwdActivity.this, R.color.text_menu));
            }
        };
        start.start();

        mPresenter.getCode();
    }

    /**
     * Contract callback for a sent code; here it only shows a confirmation toast.
     */
    @Override
    public void getCode() {
        LogUtil.toast(this, R.string.code_had_send);
    }

    /**
     * Finishing after the launch removes this screen from the back stack. The code is checked only
     * when the second step submits it with the new password.
     */
    private void checkCode() {
        ChangePwdSecondActivity.start(this,codeEdit.getText().toString().trim());
        finish();
    }


    @Override
    public void changePwd() {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Cancels the countdown before the base teardown so its callbacks stop touching this
     * activity's views.
     */
    @Override
    protected void onDestroy() {
        if (start!=null){
            start.cancel();
            start = null;
        }
        super.onDestroy();
    }
}
