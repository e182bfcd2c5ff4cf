/*
 * Attaches the money text, proportion text and surrounding layout of a cash option card to its
 * holder, and detaches them on unbind. The holder's ButterKnife.bind call locates this class by
 * its name.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class CashProportionAdapter$CashProportionHolder_ViewBinding implements Unbinder {
  private CashProportionAdapter.CashProportionHolder target;

  @UiThread
  public CashProportionAdapter$CashProportionHolder_ViewBinding(
      CashProportionAdapter.CashProportionHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    // The container must be a LinearLayout. A missing id or a different view class raises an error
    // naming llProportion.
    target.llProportion = Utils.findRequiredViewAsType(source, R.id.ll_proportion, "field 'llProportion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashProportionAdapter.CashProportionHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvProportion = null;
    target.llProportion = null;
  }
}
