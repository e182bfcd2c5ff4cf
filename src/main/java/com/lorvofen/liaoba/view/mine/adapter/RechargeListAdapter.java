/*
 * Lists Recharge packages, each row showing the package's credit and its money formatted as a
 * price. setDollar picks the currency format for every row, and onOtherBindViewHolder writes both
 * texts from the Recharge it is given. Holders get their two TextViews from ButterKnife.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

/**
 * Recharge packages: the coins each buys and its price, in yuan or, for the abroad lists, dollars.
 */
public class RechargeListAdapter extends BaseRecyclerAdapter<Recharge, RechargeListAdapter.RechargeHolder> {

    private Context context;
    /**
     * false selects the rmbFormat string.
     */
    private boolean dollar = false;

    public RechargeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Changes only the flag; rows already bound keep their text until they are bound again.
     */
    public void setDollar(boolean dollar) {
        this.dollar = dollar;
    }

    @Override
    protected void onOtherBindViewHolder(RechargeHolder rechargeHolder, int i, Recharge recharge) {
        rechargeHolder.tvCredit.setText(StringFormatUtils.format(R.string.recharge_credit_format, recharge.getCredit()));
        // With dollar true, a package's money goes into the dollarFormat string; otherwise it goes
        // into rmbFormat.
        rechargeHolder.tvMoney.setText(StringFormatUtils.format(dollar ? R.string.dollarFormat : R.string.rmbFormat, recharge.getMoney()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_list, viewGroup, false);
        return new RechargeHolder(view);
    }

    class RechargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_credit)
        TextView tvCredit;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public RechargeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
