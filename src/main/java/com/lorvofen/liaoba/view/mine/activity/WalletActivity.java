/*
 * Shows the user's balance and opens the exchange, cash-out and bill screens. Each onResume asks
 * the presenter for the user center data. The presenter calls back getUserDetail, which stores the
 * balance in credit, enables both buttons when the balance is positive and displays it. The click
 * handler forwards the last stored credit to the next screen as the "diamonds_balance" extra.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.UserCenterLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserCenterPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

public class WalletActivity extends ModelActivity<UserCenterLogic, UserCenterPresenterImp> implements UserDetailContract.UserCenterView {


    @BindView(R.id.my_diamonds)
    TextView myDiamonds;
    @BindView(R.id.exchange)
    AppCompatButton exchange;
    @BindView(R.id.put_forward)
    AppCompatButton putForward;

    /**
     * The value -1 marks that no balance has loaded yet; it stays -1 until the first getUserDetail
     * callback.
     */
    private double credit = -1;

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.mine_wallet)
                .showTextRight(R.string.wallet_bill, view -> startActivity(new Intent(WalletActivity.this, WalletBillActivity.class)))
                .build(this);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // The cash-out button is hidden when the stored abroad-login flag is set or the channel is
        // an abroad one, so this check runs before any data arrives.
        if (SharedPre.getBoolean("is_abroad_login", false) || Util.isAbroadChannel()){
            putForward.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so the balance shown is refreshed after returning from
        // the exchange or cash-out screens.
        mPresenter.getUserCenter(Util.getId());
    }


    @OnClick({R.id.exchange, R.id.put_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange:
                // If the user taps before the first response arrives, the extra carries -1.
                startActivity(new Intent(WalletActivity.this, BalanceChangeActivity.class)
                .putExtra("diamonds_balance",credit));
                break;
            case R.id.put_forward:
                startActivity(new Intent(WalletActivity.this, CashActivity.class)
                .putExtra("diamonds_balance",credit));
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String error) {

    }

    @Override
    public void getUserDetail(User userDetail) {
        credit = userDetail.getCredit2();
        // Only a positive balance enables the buttons; with 0 or less, nothing here changes their
        // enabled state.
        if (credit > 0){
            putForward.setEnabled(true);
            exchange.setEnabled(true);
        }
        myDiamonds.setText(StringFormatUtils.format(R.string.numFormat,credit));
    }
}
