package com.lorvofen.liaoba.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.bean.Recharge;

/**
 * 充值档位；isDollar 时金额以美元显示
 */
public class RechargeListAdapter extends BaseRecyclerAdapter<Recharge, RechargeListAdapter.Holder> {

    private boolean isDollar;

    public RechargeListAdapter(Context context) {
        super(context);
    }

    public void setDollar(boolean dollar) {
        isDollar = dollar;
    }

    @Override
    protected void onOtherBindViewHolder(Holder holder, int position, Recharge item) {
        holder.text.setText((isDollar ? "$" : "¥") + item.getMoney());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(getContext());
        textView.setPadding(24, 16, 24, 16);
        return new Holder(textView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
