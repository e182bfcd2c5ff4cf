/*
 * Shows a paged list of Record entries as bill rows, each with an optional category label, an
 * amount and a date. The type passed to the constructor picks a starting money format, and
 * onOtherBindViewHolder may replace it per row for types 1, 2 and 3 before formatting the amount.
 * The chosen format lives in the shared formatRes field, so every bind reads whatever value was
 * last written there.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Record;
import com.lorvofen.liaoba.common.controller.LoadManager.SimpleLoadMoreAdapter;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.TimeUtil;

public class BillDetailAdapter extends SimpleLoadMoreAdapter<Record, BillDetailAdapter.BillDetailHolder> {

    /**
     * Fixed at construction; it decides which record fields drive the label and the money format.
     */
    private int type;

    /**
     * Type values outside 1 to 5 keep this default for every row, because neither the constructor
     * nor the bind step assigns it for them.
     */
    private int formatRes = R.string.numFormat;

    public BillDetailAdapter(Context context, RecyclerView recyclerView, int type) {
        super(context, recyclerView);
        this.type = type;
        switch (type) {
            case 1:
                formatRes = R.string.record_money_diamond_plus;
                break;
            case 2:
                formatRes = R.string.record_money_format;
                break;
            case 3:
                formatRes = R.string.rmbFormat;
                break;
            // Types 4 and 5 are never revisited during binding, so an adapter built with 4 formats
            // every amount with rmbFormat for its whole life.
            case 4:
                formatRes = R.string.rmbFormat;
                break;
            case 5:
                formatRes = R.string.record_money_format_plus;
                break;
        }
    }

    @Override
    protected BillDetailHolder onOtherCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bill_detail, viewGroup, false);
        return new BillDetailHolder(view);
    }

    @Override
    protected void onOtherBindViewHolder(BillDetailHolder billDetailHolder, int i, Record original) {
        // For types 1, 2 and 3 every branch assigns formatRes, so a row never inherits the sign
        // chosen for the row bound before it.
        if (type == 1) {
            if (original.diamondsAdd()) {
                formatRes = R.string.record_money_diamond_plus;
            } else if (original.diamondsDel()) {
                formatRes = R.string.record_money_diamond_reduce;
            } else {
                formatRes = R.string.record_money_diamond_un_know;
            }
            // An empty category hides the label. Both branches set visibility, so a recycled row
            // doesn't keep the previous row's state.
            if (original.getDiamondsType().isEmpty()) {
                billDetailHolder.type.setVisibility(View.GONE);
            } else {
                billDetailHolder.type.setVisibility(View.VISIBLE);
                billDetailHolder.type.setText(original.getDiamondsType());
            }
        }

        if (type == 2) {
            billDetailHolder.type.setVisibility(View.VISIBLE);
            if (original.isGoldAdd()) {
                formatRes = R.string.record_money_format_plus;
            } else if (original.isGoldDel()) {
                formatRes = R.string.record_money_format;
            } else {
                formatRes = R.string.record_money_format_un_know;
            }
            if (original.getGoldType().isEmpty()) {
                billDetailHolder.type.setVisibility(View.GONE);
            } else {
                billDetailHolder.type.setVisibility(View.VISIBLE);
                billDetailHolder.type.setText(original.getGoldType());
            }
        }

        // Type 3 picks dollar or yuan from the record's own flag, and leaves the label's
        // visibility as the layout sets it.
        if (type == 3) {
            if (original.isDollars()) {
                formatRes = R.string.dollarFormat;
            } else {
                formatRes = R.string.rmbFormat;
            }

        }
        billDetailHolder.money.setText(StringFormatUtils.format(formatRes, original.getMoney()));
        // The time is passed as its decimal string and laid out as year-month-day, two spaces,
        // then hours and minutes.
        billDetailHolder.time.setText(TimeUtil.getFormatDate(String.valueOf(original.getTime()), "yyyy-MM-dd  HH:mm"));
    }

    /**
     * The fields stay package-visible so the binding class can assign and clear them.
     */
    class BillDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;

        public BillDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
