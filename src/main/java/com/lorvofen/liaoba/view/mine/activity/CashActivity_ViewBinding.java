/*
 * Connects CashActivity's account row, balance text, option grid and submit button to views found
 * by id under a root view, and sends submit clicks to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. unbind clears all four fields and the listener, and
 * throws if it is called a second time.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Submit button, kept so unbind can detach its click listener.
   */
  private View view2131296874;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.bindAlipay = Utils.findRequiredViewAsType(source, R.id.bind_alipay, "field 'bindAlipay'", TextLay.class);
    target.tvBalanceDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamonds, "field 'tvBalanceDiamonds'", TextView.class);
    target.recyclerProportion = Utils.findRequiredViewAsType(source, R.id.recycler_proportion, "field 'recyclerProportion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.put_forward, "field 'putForward' and method 'onViewClicked'");
    target.putForward = Utils.castView(view, R.id.put_forward, "field 'putForward'", AppCompatButton.class);
    view2131296874 = view;
    // The debounced listener drops rapid repeat taps, so one burst of taps does not send several
    // withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipay = null;
    target.tvBalanceDiamonds = null;
    target.recyclerProportion = null;
    target.putForward = null;

    // The listener is detached so the button no longer calls into the released activity.
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
