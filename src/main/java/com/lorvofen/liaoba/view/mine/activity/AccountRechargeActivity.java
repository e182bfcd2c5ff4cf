/*
 * Shows the user's balance and a list of top-up products, and starts a payment when one is tapped.
 * Domestic users get their list from the presenter and choose WeChat or Alipay in a dialog. Abroad
 * users start with a local list, which the server's Google Pay list then replaces. They pay
 * through Google Pay or PayPal, or are sent to a recharge guide. Payment results come back three
 * ways: presenter callbacks, a "pay_result" broadcast, and onActivityResult forwarded to both
 * payment managers. Each success path refreshes the balance through getCredit1. The broadcast
 * receiver is registered in onInitView and unregistered in onDestroy.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.mine.RechargeLogic;
import com.lorvofen.liaoba.pay.AliPayRecharge;
import com.lorvofen.liaoba.pay.GooglePay.GooglePayManager;
import com.lorvofen.liaoba.pay.GooglePay.util.Purchase;
import com.lorvofen.liaoba.pay.PayManager;
import com.lorvofen.liaoba.pay.Paypal.PaypalManager;
import com.lorvofen.liaoba.pay.WeChatParam;
import com.lorvofen.liaoba.presenter.mine.impl.RechargePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.RechargeContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.common.utils.LocalDatasUtils;
import com.lorvofen.liaoba.view.mine.adapter.RechargeListAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import java.util.List;

/**
 * 账户充值
 */
public class AccountRechargeActivity extends ModelActivity<RechargeLogic, RechargePresenterImp> implements RechargeContract.View {
    @BindView(R.id.accountRecharge_balance)
    TextView accountRechargeBalance;
    @BindView(R.id.account_recharge_list)
    RecyclerView accountRechargeList;
    @BindView(R.id.h5_recharge)
    TextView h5Recharge;
    /**
     * Created in onInitView. Its item-click listener is replaced whenever a list arrives, so a tap
     * always uses the action that matches the list on screen.
     */
    RechargeListAdapter adapter;

    /**
     * Handles "pay_result" broadcasts. The boolean extra "result" chooses between a success toast
     * with a balance refresh and a toast of the "info" string extra. A broadcast without "result"
     * counts as a failure.
     */
    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean success = intent.getBooleanExtra("result", false);
            if (success) {
                LogUtil.toast(context, R.string.recharge_success);
                // Guarded because a broadcast may arrive while the presenter is unset.
                if (mPresenter != null) {
                    mPresenter.getCredit1(Util.getId());
                }
            } else {
                LogUtil.toast(context, intent.getStringExtra("info"));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInitView. PaypalManager.onDestroy is called on every path,
        // including for domestic users, where init was never called on it.
        unregisterReceiver(payReceiver);
        PaypalManager.GetInstance().onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recharge;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_recharge)
                .build(this);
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
        accountRechargeList.setLayoutManager(new LinearLayoutManager(this));
        accountRechargeList.addItemDecoration(new DefaultItemDecoration(this, R.color.transparent, 10, 5));
        adapter = new RechargeListAdapter(this);
        accountRechargeList.setAdapter(adapter);

        // Registered before any payment can start, so no result broadcast is missed. Only this
        // app's own broadcasts reach it where the system allows that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, new IntentFilter("pay_result"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, new IntentFilter("pay_result"));
        }

        // For abroad users, the product list is local until the server's Google Pay list replaces
        // it, and both payment managers are initialised with it. Otherwise the list comes from the
        // presenter and arrives in getRechargeList.
        if (Util.isAbroadLogin() || Util.isAbroadChannel()) {
            List<Recharge> profitProductList = LocalDatasUtils.getAbroadRechargeList();
            GooglePayManager.GetInstance().init(this, profitProductList);
            PaypalManager.GetInstance().init(this, profitProductList);
            h5Recharge.setVisibility(View.GONE);
            adapter.setDollar(true);
            adapter.setList(profitProductList);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i, recharge) -> abroadRecharge(recharge.getId(), recharge.getPay_id(), recharge.getMoney()));
            // The server list arrives in getGooglePayList and replaces the local list shown above.
            mPresenter.getGooglePayList();
        } else {
            mPresenter.getRechargeList();
            h5Recharge.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is current after returning from the H5 recharge
        // page, a payment screen or feedback.
        mPresenter.getCredit1(Util.getId());
    }

    @OnClick({R.id.contact_customer_service, R.id.h5_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_customer_service:
                FeedBackActivity.start(this, "1", "3", "", "");
                break;
            case R.id.h5_recharge:
                IntentUtils.startH5Recharge(this);
                break;
        }
    }

    /*
     * 获取余额回调
     */
    @Override
    public void getCredit1(User user) {
        // Shows credit1 through the numFormat2 pattern, using the app's locale rather than the
        // device default.
        accountRechargeBalance.setText(String.format(Util.getLocale(), getString(R.string.numFormat2), user.getCredit1()));
    }

    /*
     * 获取充值列表回调
     */
    @Override
    public void getRechargeList(List<Recharge> list) {
        // Domestic list: amounts are not in dollars. A tap opens the WeChat/Alipay dialog with the
        // product id.
        adapter.setDollar(false);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i, recharge) -> recharge(recharge.getId()));
    }

    /*
     * 获取GooglePay充值列表回调
     */
    @Override
    public void getGooglePayList(List<Recharge> list) {
        // Replaces the local abroad list with the server's one. Each item's pay_id becomes the
        // bizType handed to Google Pay or PayPal.
        adapter.setDollar(true);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i, recharge) -> abroadRecharge(recharge.getId(), recharge.getPay_id(), recharge.getMoney()));
    }

    @Override
    public void googlePayResultSuccess() {
        // Called once the presenter has handled a Google Pay purchase; only the balance needs
        // refreshing.
        if (mPresenter != null) {
            mPresenter.getCredit1(Util.getId());
        }
    }

    @Override
    public void payPalResult(String bizType, String id) {
        // Second step of PayPal: payPalRecharge in the presenter leads here with the bizType and
        // an id, which start the PayPal payment.
        PaypalManager.GetInstance().pay(bizType, id);
    }

    /*
     * 支付宝充值回调
     */
    @Override
    public void alipayRecharge(AliPayRecharge aliPayRecharge) {
        PayManager.payByAlipay(this, aliPayRecharge.getUrl());
    }

    /*
     * 微信充值回调
     */
    @Override
    public void wechatRecharge(WeChatParam weChatParam) {
        PayManager.payByWechat(this, weChatParam);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(this, msg);
    }

    /*
     * 弹框
     */
    private void recharge(String id) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showRechargeDialog(new DialogHelper.RechargeListener() {
            @Override
            public void wx() {
                mPresenter.wechatRecharte(id);
            }

            @Override
            public void aliPay() {
                mPresenter.alipayRecharge(id);
            }

            @Override
            public void westernUnion() {

            }

            @Override
            public void oneCard() {

            }

            @Override
            public void paypalPay() {

            }

            @Override
            public void googlePay() {

            }
        });
    }


    /**
     * Abroad payment dialog. Western Union and one-card both open the same recharge guide. PayPal
     * goes through the presenter first, and Google Pay is launched directly.
     */
    private void abroadRecharge(String id, String bizType, String money) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showAbroadRechargeDialog(new DialogHelper.RechargeListener() {
            @Override
            public void wx() {
            }

            @Override
            public void aliPay() {
            }

            @Override
            public void westernUnion() {
                IntentUtils.startRechargeGuide(AccountRechargeActivity.this);
            }

            @Override
            public void oneCard() {
                IntentUtils.startRechargeGuide(AccountRechargeActivity.this);
            }

            @Override
            public void paypalPay() {
                if (mPresenter != null) {
                    mPresenter.payPalRecharge(bizType, money);
                }
            }

            @Override
            public void googlePay() {
                // The success listener is set before pay starts, so a completed purchase's token
                // and SKU reach the presenter.
                GooglePayManager.GetInstance().setOnPaySuccessRsult((Purchase purchase) -> {
                    if (mPresenter != null) {
                        mPresenter.googlePayRecharge(purchase.getToken(), purchase.getSku());
                    }
                });
                GooglePayManager.GetInstance().pay(bizType);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both managers receive every activity result, and both do so before the superclass
        // handles it.
        GooglePayManager.GetInstance().handleActivityResult(requestCode, resultCode, data);
        PaypalManager.GetInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
