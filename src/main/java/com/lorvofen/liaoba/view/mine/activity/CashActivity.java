/*
 * Withdrawal screen that shows the diamond balance from the launch intent, a two-column grid of
 * withdrawal options and the bound payout account. onInitView asks the presenter for the option
 * list and the account, and getCashList and getAliPay fill them in. Both paths call isPutForward,
 * which enables submit once an account is bound and an option is chosen. Submitting shows a
 * progress HUD and sends the selected id. A successful withdrawal refreshes the balance through
 * refreshDiamonds. Tapping the account row opens BindActivity, and a RESULT_OK from it reloads the
 * account.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.bean.AliPayInfo;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.model.mine.CashLogic;
import com.lorvofen.liaoba.presenter.mine.impl.CashPresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.CashContract;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.mine.adapter.CashProportionAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.qiang.base.widget.svprogresshud.SVProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends ModelActivity<CashLogic, CashPresenterImp> implements CashContract.View {

    @BindView(R.id.bind_alipay)
    TextLay bindAlipay;
    @BindView(R.id.tv_balance_diamonds)
    TextView tvBalanceDiamonds;
    @BindView(R.id.recycler_proportion)
    RecyclerView recyclerProportion;
    @BindView(R.id.put_forward)
    AppCompatButton putForward;
    /**
     * Progress overlay shown while a withdrawal request is pending.
     */
    SVProgressHUD svProgressHUD;
    CashProportionAdapter adapter;

    //是否绑定支付宝账号
    private boolean isBind = false;
    //选择的提现比例
    private String selectedProportion = "";
    //选择的提现比例ID
    private String selectedId = "";

    /**
     * The adapter shows the same list instance; the item click listener flips the selection flags
     * on it.
     */
    private List<CashProportion> cashProportionList = new ArrayList<>();

    @Override
    protected CommonToolbar setToolbar() {
        // The right toolbar icon opens NetWorkApi.tixian_url in WebViewActivity.
        return new CommonToolbar.Builder().setTitle(R.string.put_forward).showImageRight(R.drawable.icon_query,
                view -> WebViewActivity.start(CashActivity.this, NetWorkApi.tixian_url, "")).build(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        svProgressHUD = new SVProgressHUD(this);

        // The balance defaults to 0 if the caller did not pass it.
        double diamondsBalance = getIntent().getDoubleExtra("diamonds_balance", 0);
        tvBalanceDiamonds.setText(StringFormatUtils.format(R.string.balance_diamond_format, new Object[]{diamondsBalance}));
        //余额数值部分标红
        TextViewUtils.setColor(tvBalanceDiamonds, 4, tvBalanceDiamonds.getText().toString().trim().length(), R.color.my_red);
        // Disabled so the grid scrolls together with its parent instead of on its own.
        recyclerProportion.setNestedScrollingEnabled(false);
        recyclerProportion.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CashProportionAdapter(this);
        recyclerProportion.setAdapter(adapter);
        mPresenter.getCashList();
        mPresenter.getAliPayInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {
    }

    /**
     * Enables submit only when isBind is true and an option has been selected; it does not disable
     * the button.
     */
    private void isPutForward() {
        if (isBind && !selectedProportion.isEmpty())
            putForward.setEnabled(true);
    }

    /**
     * 确认提现
     */
    @OnClick(R.id.put_forward)
    public void onViewClicked(View view) {
        // Only clicks on the submit button go on to the request.
        if (view.getId() != R.id.put_forward) return;
        svProgressHUD.showWithStatus(getString(R.string.wait_loading));
        mPresenter.putForward(selectedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from BindActivity reloads the account; requestCode is not checked.
        if (resultCode == RESULT_OK) {
            mPresenter.getAliPayInfo();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.setOnDismissListener(hud -> LogUtil.toast(CashActivity.this, msg));
            svProgressHUD.dismiss();
        } else {
            LogUtil.toast(CashActivity.this, msg);
        }
    }

    @Override
    public void getCashList(List<CashProportion> cashProportionList) {
        this.cashProportionList = cashProportionList;
        adapter.setList(this.cashProportionList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter, view, position, data) -> {
            // Clears every flag first so only the tapped option stays selected, then records its
            // money and id.
            for (CashProportion proportion : this.cashProportionList)
                proportion.setSelected(false);
            this.cashProportionList.get(position).setSelected(true);
            selectedProportion = data.getMoney();
            selectedId = data.getId();
            adapter.notifyDataSetChanged();
            isPutForward();
        });
    }

    @Override
    public void putForward(String message) {
        mPresenter.refreshDiamond();
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.setOnDismissListener(hud -> LogUtil.toast(CashActivity.this, R.string.put_forward_success));
            svProgressHUD.dismiss();
        } else {
            LogUtil.toast(CashActivity.this, R.string.put_forward_success);
        }
    }

    @Override
    public void getAliPay(AliPayInfo aliPayInfo) {
        // The account counts as unbound when either the real name or the account is null or empty.
        if (aliPayInfo.getRealname() == null || aliPayInfo.getZfb() == null || aliPayInfo.getRealname().isEmpty() || aliPayInfo.getZfb().isEmpty()) {
            isBind = false;
        } else {
            isBind = true;
            bindAlipay.setLeftText(aliPayInfo.getZfb());
            bindAlipay.setLeftTextDrawable(CompatUtil.getDrawable(this, R.drawable.icon_alipay_pre), null, null, null);
        }
        isPutForward();
        // The row opens BindActivity whether or not an account is bound, passing the current
        // values, which may be null.
        bindAlipay.setOnClickListener(view -> {
            BindActivity.start(CashActivity.this, aliPayInfo.getZfb(), aliPayInfo.getRealname());
        });
    }

    @Override
    public void refreshDiamonds(double diamonds) {
        // The text is coloured again after setText, because the new string carries none of the
        // earlier colour span.
        tvBalanceDiamonds.setText(StringFormatUtils.format(R.string.balance_diamond_format, new Object[]{diamonds}));
        //余额数值部分标红
        TextViewUtils.setColor(tvBalanceDiamonds, 4, tvBalanceDiamonds.getText().toString().trim().length(), R.color.my_red);
    }
}
