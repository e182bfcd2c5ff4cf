/*
 * Connects BalanceChangeActivity's five annotated fields and its exchange click handler to the
 * layout's views, and undoes that in unbind. Only the exchange button has a listener, so it is the
 * only view kept for cleanup.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class BalanceChangeActivity_ViewBinding implements Unbinder {
  private BalanceChangeActivity target;

  /**
   * The exchange button, kept only so unbind can clear its listener.
   */
  private View view2131296558;

  @UiThread
  public BalanceChangeActivity_ViewBinding(BalanceChangeActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceChangeActivity_ViewBinding(final BalanceChangeActivity target, View source) {
    this.target = target;

    View view;
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", AppCompatEditText.class);
    target.tvBalanceGold = Utils.findRequiredViewAsType(source, R.id.tv_balance_gold, "field 'tvBalanceGold'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    target.tvBalanceDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamonds, "field 'tvBalanceDiamonds'", TextView.class);
    // exchange is both a bound field and a click target, so it is found once and cast to
    // AppCompatButton.
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", AppCompatButton.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceChangeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeNum = null;
    target.tvBalanceGold = null;
    target.tvExchangeNum = null;
    target.tvBalanceDiamonds = null;
    target.exchange = null;

    // Removing the listener drops the button's reference to the activity.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
  }
}
