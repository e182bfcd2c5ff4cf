/*
 * Lists the wallet's bill categories and opens the detail screen for the tapped category.
 * onViewClicked maps each of the four record views to a type from 1 to 4 and passes it to
 * BillDetailsActivity.start.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * 钱包账单
 */
public class WalletBillActivity extends ModelActivity {

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.wallet_bill).build(this);
    }

    @Override
    protected BaseView getView() {
        return null;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onEvent() {

    }


    @OnClick({R.id.gift_income_record, R.id.gift_expand_record, R.id.recharge_record,R.id.put_forward_record})
    public void onViewClicked(View view) {
        int type;
        // Income maps to 1, expense to 2, recharge to 3 and cash-out to 4; because default sits
        // above the first case, any other id falls through to 1.
        switch (view.getId()) {
            default:
            case R.id.gift_income_record:
                type = 1;
                break;
            case R.id.gift_expand_record:
                type = 2;
                break;
            case R.id.recharge_record:
                type = 3;
                break;
            case R.id.put_forward_record:
                type = 4;
                break;
        }
        BillDetailsActivity.start(this, type);
    }
}
