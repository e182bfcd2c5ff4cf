/*
 * Runs the first step of rebinding a mobile number: it proves that the user still owns the current
 * number. The current number comes in as an extra and is shown read-only. The code button sends an
 * SMS through the presenter's getCode, which takes no number. Submit sends the typed code with the
 * number to testMobile. On success the presenter calls back testMobile, which opens
 * MobileBindActivity and closes this screen. The screen reuses activity_mobile_bind but binds no
 * spinner field.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.MobileBindFirstLogic;
import com.lorvofen.liaoba.presenter.mine.impl.MobileBindFirstPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindFirstContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class MobileBindFistActivity extends ModelActivity<MobileBindFirstLogic, MobileBindFirstPresenterImp> implements MobileBindFirstContract.View {
    @BindView(R.id.mobile_edit)
    AppCompatEditText mobileEdit;
    @BindView(R.id.code_edit)
    AppCompatEditText codeEdit;
    @BindView(R.id.get_code)
    AppCompatButton getCode;
    @BindView(R.id.bind_submit)
    AppCompatButton bindSubmit;
    /**
     * Only the code flag is kept, because the number is fixed, so submit depends only on the code
     * field.
     */
    private boolean code = false;
    private CountDownTimer countDownTimer;

    /**
     * Callers pass the current number as the "mobile" extra, which onInitView reads.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, MobileBindFistActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.bing_mobile_first)
                .build(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_bind;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // A missing extra gives null, which leaves the field empty. getSmsCode and bind then stop
        // at the enter-number hint.
        String m = getIntent().getStringExtra("mobile");
        // The number is disabled so the user can only confirm the number that was passed in, not
        // edit it.
        mobileEdit.setEnabled(false);
        mobileEdit.setText(m);
        // The shared layout's submit label is replaced with this step's title.
        bindSubmit.setText(R.string.bing_mobile_first);
        init();
    }

    @OnClick({R.id.get_code, R.id.bind_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getSmsCode();
                break;
            case R.id.bind_submit:
                bind();
                break;
        }
    }


    private void init() {

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.length() > 0;
                // The untrimmed length counts here, so a code of only spaces enables submit, and
                // bind then rejects it after trimming.
                bindSubmit.setEnabled(code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The prefilled number is still checked with Util.checkMobile before the countdown starts. The
     * presenter call that follows does not receive it.
     */
    private void getSmsCode() {
        String mobile = mobileEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            LogUtil.toast(this, R.string.mobile_enter_hint);
            return;
        }
        if (!Util.checkMobile(mobile)) {
            LogUtil.toast(this, R.string.register_phoneMistake);
            return;
        }
        getCode.setEnabled(false);
        getCode.setTextColor(CompatUtil.getColor(this, R.color.text_hint));
        // The countdown is the same as on the bind screen: 60 s with 1 s ticks, and the label
        // shows the remaining whole seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getCode == null) return;
                getCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (getCode == null) return;
                getCode.setEnabled(true);
                getCode.setText(R.string.register_getCode);
                getCode.setTextColor(CompatUtil.getColor(MobileBindFistActivity.this, R.color.text_menu));
            }
        };
        countDownTimer.start();
        // This is the presenter's request method. The view callback of the same name, further
        // down, only shows the code-sent toast.
        mPresenter.getCode();
    }

    private void bind() {
        String mobile = mobileEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            LogUtil.toast(this, R.string.mobile_enter_hint);
            return;
        }
        if (code.isEmpty()) {
            LogUtil.toast(this, R.string.code_verification_enter_hint);
            return;
        }
        // The arguments go in the order code, then mobile.
        mPresenter.testMobile(code, mobile);
    }


    @Override
    public void getCode() {
        LogUtil.toast(this, R.string.code_had_send);
    }

    /**
     * The next step is started with a plain Intent, not for a result. Calling finish removes this
     * step from the back stack.
     */
    @Override
    public void testMobile() {
        startActivity(new Intent(this, MobileBindActivity.class));
        finish();
    }


    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents timer callbacks after destruction. The field is null if no code was
        // requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
