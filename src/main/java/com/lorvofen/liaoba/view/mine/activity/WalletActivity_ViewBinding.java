/*
 * Binds the wallet screen's balance text view and its two buttons, and sends clicks on both
 * buttons to onViewClicked. The constructor looks up and casts each view, failing if any id is
 * missing or has the wrong type. It keeps the two button views so unbind can detach their
 * listeners after clearing the target's fields. unbind can run only once per binding.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These are the same views stored in target.exchange and target.putForward, but they are kept
   * here as well because unbind nulls the target's fields before it detaches the listeners.
   */
  private View exchangeClickView;

  private View putForwardClickView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.myDiamonds = Utils.findRequiredViewAsType(source, R.id.my_diamonds, "field 'myDiamonds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", AppCompatButton.class);
    exchangeClickView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still
    // pending, so a double tap opens only one copy of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_forward, "field 'putForward' and method 'onViewClicked'");
    target.putForward = Utils.castView(view, R.id.put_forward, "field 'putForward'", AppCompatButton.class);
    putForwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // The null check on target makes a second unbind throw instead of failing on the listener
    // views, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDiamonds = null;
    target.exchange = null;
    target.putForward = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
    putForwardClickView.setOnClickListener(null);
    putForwardClickView = null;
  }
}
