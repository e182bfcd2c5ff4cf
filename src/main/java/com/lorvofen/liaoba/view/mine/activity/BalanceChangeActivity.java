/*
 * Exchanges diamonds (credit2) for gold (credit1). onInitView starts the gold and rate requests
 * and reads the diamond balance from the "diamonds_balance" extra. The amount field is enabled
 * only after both results have arrived; either may arrive first, and two flags track them. A text
 * watcher then previews rate × amount and enables the button only for positive multiples of 10.
 * Clicking checks for empty input and for an amount over the balance, then sends the request with
 * a progress HUD. Results and errors are toasted after the HUD closes.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Bate;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.InputFilterMinMax;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.BalanceChangeLogic;
import com.lorvofen.liaoba.presenter.mine.impl.BalanceChangePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.BalanceChangeContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;

/**
 * 余额兑换
 */
public class BalanceChangeActivity extends ModelActivity<BalanceChangeLogic, BalanceChangePresenterImp> implements BalanceChangeContract.View {

    @BindView(R.id.exchange_num)
    AppCompatEditText exchangeNum;
    @BindView(R.id.tv_balance_gold)
    TextView tvBalanceGold;
    @BindView(R.id.tv_exchange_num)
    TextView tvExchangeNum;
    @BindView(R.id.tv_balance_diamonds)
    TextView tvBalanceDiamonds;
    @BindView(R.id.exchange)
    AppCompatButton exchange;
    SVProgressHUD svProgressHUD;
    /**
     * Set by getGold and getBate. The second of the two callbacks to run enables the amount field.
     */
    private boolean goldLoadFinish = false;
    private boolean bateLoadFinish = false;

    private double diamonds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_change;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.exchange_gold)
                .build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {
        // Input is capped at the truncated diamond balance, but never above 10000. For example,
        // 2500.7 gives 0..2500 and 50000 gives 0..10000.
        if ((int) diamonds > 10000) {
            exchangeNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", "10000")});
        } else {
            exchangeNum.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf((
                    int) diamonds))});
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        svProgressHUD = new SVProgressHUD(this);
        mPresenter.getGold(Util.getId());
        mPresenter.getBate();
        // Defaults to 0 when the extra is absent, so any positive amount fails the balance check.
        diamonds = getIntent().getDoubleExtra("diamonds_balance", 0.00);
    }

    @OnClick(R.id.exchange)
    public void onViewClicked() {
        String strNum = exchangeNum.getText().toString().trim();
        if (strNum.length() == 0) {
            LogUtil.toast(this, R.string.exchange_hint1);
            return;
        }
        // Compared against the untruncated balance: with 99.5 diamonds, 99 passes and 100 fails.
        if (diamonds < Double.parseDouble(strNum)) {
            LogUtil.toast(this, R.string.exchange_hint2);
            return;
        }
        mPresenter.balanceChange(strNum);

        // The HUD stays up until balanceChange or showErrorWithStatus dismisses it.
        svProgressHUD.showWithStatus(getString(R.string.wait_loading));
    }

    @Override
    public void getGold(User user) {
        tvBalanceGold.setText(String.format(Util.getLocale(), getString(R.string
                .gold_balance), user.getCredit1()));
        int length = tvBalanceGold.getText().toString().trim().length();
        // The red span runs from index 4 to the end of the trimmed gold text.
        TextViewUtils.setColor(tvBalanceGold, 4, length, R.color.my_red);
        tvBalanceDiamonds.setText(getString(R.string.diamonds_balance) + user.getCredit2());
        int diamondLength = tvBalanceDiamonds.getText().toString().trim().length();
        // The coloured width is the length of the printed credit2 value. For example, 120.0 gives
        // 5, so the last five characters turn red.
        TextViewUtils.setColor(tvBalanceDiamonds, diamondLength - (String.valueOf(user.getCredit2()).length
                ()), diamondLength, R.color.my_red);
        // Enables input only if the rate has already arrived; otherwise getBate does it.
        goldLoadFinish = true;
        if (bateLoadFinish) {
            exchangeNum.setEnabled(true);
        }
    }

    @Override
    public void balanceChange(String s) {
        // If the HUD is showing, the toast and finish wait for its dismiss listener, so they come
        // after the HUD closes. Otherwise they happen at once.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.setOnDismissListener(sVProgressHUD -> {
                LogUtil.toast(BalanceChangeActivity.this, R.string.exchange_success);
                finish();
            });
            svProgressHUD.dismiss();
        } else {
            LogUtil.toast(BalanceChangeActivity.this, R.string.exchange_success);
            finish();
        }
    }

    @Override
    public void getBate(final Bate bate) {
        // The text watcher is added here because it needs the rate.
        bateLoadFinish = true;
        if (goldLoadFinish) {
            exchangeNum.setEnabled(true);
        }
        exchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    // Preview is rate × entered amount as a double. For example, rate 0.5 and
                    // input 30 show "15.0".
                    String num = "" + bate.getRealToBalance() * (Double.valueOf(exchangeNum.
                            getText().toString().trim()));
                    tvExchangeNum.setText(num);
                    // Exchange is allowed only for positive multiples of 10: 30 enables the
                    // button, while 25 or 0 disable it.
                    if (Double.valueOf(exchangeNum.getText().toString()) > 0 && (Double.valueOf
                            (exchangeNum.getText().toString()) % 10 == 0)) {
                        exchange.setEnabled(true);
                    } else {
                        exchange.setEnabled(false);
                    }

                } else {
                    // Cleared input resets the preview to "0" and disables the button.
                    tvExchangeNum.setText("0");
                    exchange.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Same deferral as balanceChange, so the error toast appears after the HUD closes.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.setOnDismissListener(sVProgressHUD -> LogUtil.toast(this, msg));
            svProgressHUD.dismiss();
        } else {
            LogUtil.toast(this, msg);
        }
    }
}
