/*
 * Created when RechargeHolder's constructor calls ButterKnife.bind with the row view, so the
 * lookups search only that row's layout. Unbinding works once; a second call throws.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

/**
 * Sets the recharge row's coins and price views from item_recharge_list, and nulls them in unbind.
 */
public class RechargeListAdapter$RechargeHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.RechargeHolder target;

  @UiThread
  public RechargeListAdapter$RechargeHolder_ViewBinding(RechargeListAdapter.RechargeHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row and be a TextView, or construction fails and the holder is
    // never made.
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeListAdapter.RechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCredit = null;
    target.tvMoney = null;
  }
}
