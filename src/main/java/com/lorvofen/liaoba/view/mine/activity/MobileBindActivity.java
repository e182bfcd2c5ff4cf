/*
 * Runs the screen that binds a mobile number to the account, using an SMS verification code.
 * Typing in either field updates two flags, and the submit button is enabled only while both
 * fields are non-empty. Requesting a code checks the number, locks the code button behind a
 * 60-second countdown and asks the presenter to send the code. Submitting passes number and code
 * to the presenter. The presenter answers through the MobileBindContract.View callbacks: a toast
 * on send, or on bind success saving the number under "mobile", returning RESULT_OK and finishing.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.MobileBindLogic;
import com.lorvofen.liaoba.presenter.mine.impl.MobileBindPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.MobileBindContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class MobileBindActivity extends ModelActivity<MobileBindLogic, MobileBindPresenterImp> implements MobileBindContract.View {
    @BindView(R.id.country_code)
    AppCompatSpinner countryCode;
    @BindView(R.id.mobile_edit)
    AppCompatEditText mobileEdit;
    @BindView(R.id.code_edit)
    AppCompatEditText codeEdit;
    @BindView(R.id.get_code)
    AppCompatButton getCode;
    @BindView(R.id.bind_submit)
    AppCompatButton bindSubmit;
    /**
     * Written only by the two text watchers in init; together they decide whether bindSubmit is
     * enabled. The locals named mobile and code in getCode and bind shadow these fields and do not
     * touch them.
     */
    private boolean mobile = false;
    private boolean code = false;
    /**
     * Holds the latest countdown so onDestroy can cancel it; it stays null until a code request
     * passes validation.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.bind_mobile)
                .build(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_bind;
    }

    @Override
    protected BaseView getView() {
        // Hands this activity to the base class as the view side of the contract, so presenter
        // results reach the callbacks below.
        return this;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // init attaches listeners to the bound fields, so those views must already be bound when
        // this hook runs.
        init();
    }

    @OnClick({R.id.get_code, R.id.bind_submit})
    public void onViewClicked(View view) {
        // Both buttons arrive here through the binding class's debounced click listeners and are
        // told apart by view id.
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.bind_submit:
                bind();
                break;
        }
    }


    private void init() {
        //国家手机号区号
        ArrayAdapter<CharSequence> countryCodeAdapter = ArrayAdapter.createFromResource(this,
                R.array.country_code, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        countryCode.setAdapter(countryCodeAdapter);
        // 绑定监听器
        countryCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag uses the raw, untrimmed length. For example, clearing the number sets
                // mobile to false and disables submit even while a code is typed.
                mobile = s.length() > 0;
                bindSubmit.setEnabled(mobile && code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.length() > 0;
                bindSubmit.setEnabled(mobile && code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks run in order: empty first, then Util.checkMobile. Only when both pass is the button
     * locked and the request sent. The button then stays disabled for the whole countdown whatever
     * the presenter reports, because showErrorWithStatus only shows a toast.
     */
    private void getCode() {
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
        // Runs 60000 ms with a tick every 1000 ms, and the label shows whole seconds by integer
        // division, e.g. 59400 / 1000 gives "59".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // unbind sets getCode to null, so each callback returns early if it fires after
                // that.
                if (getCode == null) return;
                getCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (getCode == null) return;
                getCode.setEnabled(true);
                getCode.setText(R.string.register_getCode);
                // Restores the label and colour that were there before the press, so the button
                // looks clickable again.
                getCode.setTextColor(CompatUtil.getColor(MobileBindActivity.this, R.color.text_menu));
            }
        };
        countDownTimer.start();
        // The timer is started before the request, so the countdown shows at once. The reply
        // arrives in getCodeWithMobile or showErrorWithStatus.
        mPresenter.getCodeWithMobile(mobile);
    }

    /**
     * Emptiness is checked again here because the watchers count untrimmed text. A field holding
     * only spaces enables submit but trims to empty at this point. The number is not run through
     * checkMobile on this path.
     */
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
        mPresenter.bindMobile(mobile, code);
    }


    @Override
    public void getCodeWithMobile() {
        LogUtil.toast(this, R.string.code_had_send);
    }

    /**
     * The success path stores the bound number in SharedPre under "mobile" and sets RESULT_OK
     * before finish, so a caller that started this screen for a result sees the success.
     */
    @Override
    public void bindMobile(String mobile) {
        LogUtil.toast(this, R.string.bind_success);
        setResult(RESULT_OK);
        SharedPre.putString("mobile", mobile);
        finish();
    }


    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any later onTick or onFinish once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
