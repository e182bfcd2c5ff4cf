/*
 * Connects AccountRechargeActivity's annotated fields and click handler to the views in its
 * layout, and undoes that in unbind. The two clickable views are kept in fields so their listeners
 * can be removed later.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
  private AccountRechargeActivity target;

  /**
   * Views holding click listeners, kept only so unbind can clear those listeners.
   */
  private View view2131296643;

  private View view2131296480;

  @UiThread
  public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.accountRechargeBalance = Utils.findRequiredViewAsType(source, R.id.accountRecharge_balance, "field 'accountRechargeBalance'", TextView.class);
    target.accountRechargeList = Utils.findRequiredViewAsType(source, R.id.account_recharge_list, "field 'accountRechargeList'", RecyclerView.class);
    // h5_recharge is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.h5_recharge, "field 'h5Recharge' and method 'onViewClicked'");
    target.h5Recharge = Utils.castView(view, R.id.h5_recharge, "field 'h5Recharge'", TextView.class);
    view2131296643 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // contact_customer_service only has a click handler, so no field receives it.
    view = Utils.findRequiredView(source, R.id.contact_customer_service, "method 'onViewClicked'");
    view2131296480 = view;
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
    AccountRechargeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRechargeBalance = null;
    target.accountRechargeList = null;
    target.h5Recharge = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
