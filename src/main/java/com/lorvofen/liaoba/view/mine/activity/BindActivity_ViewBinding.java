/*
 * Connects BindActivity's four edit fields and two buttons to views found by id under a root view.
 * Clicks on both buttons go to the single onClick method, which tells them apart by view id. Each
 * button is also kept in its own field so unbind can remove its listener. unbind nulls every bound
 * field and listener, and throws if it is called twice.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * Submit button, kept so unbind can detach its click listener.
   */
  private View view2131296363;

  /**
   * Code button, kept for the same reason.
   */
  private View view2131296362;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.bindAlipay1 = Utils.findRequiredViewAsType(source, R.id.bind_alipay1, "field 'bindAlipay1'", EditText.class);
    target.bindAlipay2 = Utils.findRequiredViewAsType(source, R.id.bind_alipay2, "field 'bindAlipay2'", EditText.class);
    // Looked up as a plain View first so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bind_submit, "field 'bindSubmit' and method 'onClick'");
    target.bindSubmit = Utils.castView(view, R.id.bind_submit, "field 'bindSubmit'", Button.class);
    view2131296363 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_getCode, "field 'bindGetCode' and method 'onClick'");
    target.bindGetCode = Utils.castView(view, R.id.bind_getCode, "field 'bindGetCode'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", EditText.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipay1 = null;
    target.bindAlipay2 = null;
    target.bindSubmit = null;
    target.bindGetCode = null;
    target.bindCode = null;
    target.realNameEdit = null;

    // Listeners are detached so the views no longer call into the released activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
