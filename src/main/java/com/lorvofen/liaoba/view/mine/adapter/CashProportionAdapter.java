/*
 * Shows selectable cash options as cards, each with a yuan amount and its diamond proportion, and
 * highlights the one marked selected. The base adapter calls onOtherBindViewHolder for each row,
 * while onCreateViewHolder inflates each card using the context saved here.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.CashProportion;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

public class CashProportionAdapter extends BaseRecyclerAdapter<CashProportion, CashProportionAdapter.CashProportionHolder> {

    public CashProportionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Assigned in the constructor and used both to inflate cards and to resolve colors and
     * drawables.
     */
    private Context context;

    @Override
    protected void onOtherBindViewHolder(CashProportionHolder cashProportionHolder, int i, CashProportion cashProportion) {
        cashProportionHolder.tvMoney.setText(StringFormatUtils.format(R.string.rmbFormat, cashProportion.getMoney()));
        cashProportionHolder.tvProportion.setText(StringFormatUtils.format(R.string.proportionFormat, cashProportion.getDiamonds()));

        // The highlight follows the item's own selected flag, so a change to that flag shows only
        // once the row is bound again.
        if (cashProportion.isSelected()) {
            // Both branches set the same four properties: the card background, the proportion
            // background and both text colors. A recycled card therefore keeps none of its old
            // style.
            cashProportionHolder.llProportion.setBackground(CompatUtil.getDrawable(context, R.drawable.bg_proportion_selected1));
            cashProportionHolder.tvMoney.setTextColor(CompatUtil.getColor(context, R.color.text_menu));
            cashProportionHolder.tvProportion.setTextColor(CompatUtil.getColor(context, R.color.white));
            cashProportionHolder.tvProportion.setBackground(CompatUtil.getDrawable(context, R.drawable.bg_proportion_selected2));
        } else {
            cashProportionHolder.llProportion.setBackground(CompatUtil.getDrawable(context, R.drawable.bg_proportion_normal1));
            cashProportionHolder.tvMoney.setTextColor(CompatUtil.getColor(context, R.color.text_normal));
            cashProportionHolder.tvProportion.setTextColor(CompatUtil.getColor(context, R.color.text_normal2));
            cashProportionHolder.tvProportion.setBackground(CompatUtil.getDrawable(context, R.drawable.bg_proportion_normal2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the card its layout params from the
        // RecyclerView without adding it to the list here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash_proportion, viewGroup, false);
        return new CashProportionHolder(view);
    }

    /**
     * The fields are package-visible so the binding class can fill them.
     */
    class CashProportionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_proportion)
        TextView tvProportion;
        @BindView(R.id.ll_proportion)
        LinearLayout llProportion;

        public CashProportionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
