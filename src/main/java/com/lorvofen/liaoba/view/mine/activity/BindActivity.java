/*
 * Screen for binding a payout account. It fills the two account fields and the real-name field
 * from the launch intent, checks the form on submit and hands it to the presenter. The code button
 * starts a 60-second countdown on itself and asks the presenter to send a code. The presenter
 * reports back through getCode and bind. After a successful bind the screen returns RESULT_OK to
 * its caller and closes, and onDestroy cancels the countdown.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.model.mine.AliPayBindLogic;
import com.lorvofen.liaoba.presenter.mine.impl.AliPayBindPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.AliPayBindContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class BindActivity extends ModelActivity<AliPayBindLogic, AliPayBindPresenterImp> implements AliPayBindContract.View {


    @BindView(R.id.bind_alipay1)
    EditText bindAlipay1;
    @BindView(R.id.bind_alipay2)
    EditText bindAlipay2;
    @BindView(R.id.bind_submit)
    Button bindSubmit;
    @BindView(R.id.bind_getCode)
    Button bindGetCode;
    @BindView(R.id.bind_code)
    EditText bindCode;
    @BindView(R.id.real_name_edit)
    EditText realNameEdit;


    private String alipayAccount;
    private String name;
    private CountDownTimer countDownTimer;

    /**
     * Started for a result with request code 0x1234; the caller receives RESULT_OK once bind
     * succeeds.
     */
    public static void start(Activity context, String zfb, String name) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("alipay", zfb);
        intent.putExtra("real_name", name);
        context.startActivityForResult(intent, 0x1234);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.bind_title)
                .build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Either extra may be null when the caller has no account yet; setText with null then
        // shows an empty field.
        alipayAccount = getIntent().getStringExtra("alipay");
        name = getIntent().getStringExtra("real_name");
        // Both account fields get the same value, so an unchanged account passes the match check
        // in bindZfb.
        bindAlipay1.setText(alipayAccount);
        bindAlipay2.setText(alipayAccount);
        realNameEdit.setText(name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }


    @OnClick({R.id.bind_submit, R.id.bind_getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_submit:
                bindZfb();
                break;
            case R.id.bind_getCode:
                getCodeSms();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast: real name present, both
     * trimmed account entries equal, account length within 6..20 characters, code present. For
     * example, a 5-character account is rejected before the code is checked. Only a form that
     * passes every check reaches the presenter.
     */
    private void bindZfb() {
        String realName = realNameEdit.getText().toString().trim();
        String zfb1 = bindAlipay1.getText().toString().trim();
        String zfb2 = bindAlipay2.getText().toString().trim();
        String code = bindCode.getText().toString().trim();
        if (realName.isEmpty()) {
            LogUtil.toast(this, getString(R.string.bind_real_name_hint));
            return;
        }
        if (!zfb1.equals(zfb2)) {
            LogUtil.toast(this, R.string.bind_error1);
            return;
        }
        if (zfb1.length() < 6 || zfb1.length() > 20) {
            LogUtil.toast(this, R.string.bind_error2);
            return;
        }
        if (code.isEmpty()) {
            LogUtil.toast(this, R.string.zm_codeHint);
            return;
        }
        mPresenter.bind(realName, zfb1, code);
    }


    public void getCodeSms() {
        // Disabled and greyed before the request so it cannot be tapped again while the 60-second
        // timer runs; onFinish re-enables it. The timer starts whatever the outcome of the
        // request.
        bindGetCode.setEnabled(false);
        bindGetCode.setTextColor(CompatUtil.getColor(this, R.color.text_hint));
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Returns early if the bound button has already been cleared to null.
                if (null == bindGetCode)
                    return;
                // Shows whole seconds remaining; for example, 59400 ms displays 59.
                bindGetCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (null == bindGetCode)
                    return;
                bindGetCode.setEnabled(true);
                bindGetCode.setText(getResources().getString(R.string.register_getCode));
                bindGetCode.setTextColor(CompatUtil.getColor(BindActivity.this, R.color.text_menu));

            }
        }.start();
        mPresenter.getCode();
    }

    @Override
    public void getCode() {
        LogUtil.toast(this, R.string.code_had_send);
    }

    @Override
    public void bind() {
        LogUtil.toast(this, R.string.bind_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so onTick and onFinish no longer touch the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
