/*
 * Attaches click listeners to the four bill category views and routes each click to onViewClicked
 * with the clicked view. No fields are set on the target, so the views are kept only in this
 * binding, and unbind uses them to detach the listeners. unbind must be called at most once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class WalletBillActivity_ViewBinding implements Unbinder {
  private WalletBillActivity target;

  /**
   * These four fields are the only references to the clickable views, and unbind needs them to
   * remove the listeners.
   */
  private View giftIncomeClickView;

  private View giftExpandClickView;

  private View rechargeClickView;

  private View putForwardRecordClickView;

  @UiThread
  public WalletBillActivity_ViewBinding(WalletBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so a layout without all four record
    // views cannot be bound.
    view = Utils.findRequiredView(source, R.id.gift_income_record, "method 'onViewClicked'");
    giftIncomeClickView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still
    // pending, which stops a double tap from opening the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_expand_record, "method 'onViewClicked'");
    giftExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record, "method 'onViewClicked'");
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_forward_record, "method 'onViewClicked'");
    putForwardRecordClickView = view;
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
    WalletBillActivity target = this.target;
    // Unbinding twice throws here, before any listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    giftIncomeClickView.setOnClickListener(null);
    giftIncomeClickView = null;
    giftExpandClickView.setOnClickListener(null);
    giftExpandClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    putForwardRecordClickView.setOnClickListener(null);
    putForwardRecordClickView = null;
  }
}
