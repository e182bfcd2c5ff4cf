/*
 * Connects MobileBindFistActivity's four widget fields to views in the shared layout by id, and
 * routes get_code and bind_submit clicks to onViewClicked through debouncing listeners. Lookups
 * fail if a view is missing or has the wrong type. unbind nulls the fields and removes both
 * listeners, and it can run only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class MobileBindFistActivity_ViewBinding implements Unbinder {
  private MobileBindFistActivity target;

  /**
   * Kept so unbind can remove the listeners after it has nulled the target's fields.
   */
  private View getCodeView;

  private View bindSubmitView;

  @UiThread
  public MobileBindFistActivity_ViewBinding(MobileBindFistActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindFistActivity_ViewBinding(final MobileBindFistActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", AppCompatEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", AppCompatButton.class);
    getCodeView = view;
    // The debouncing listener ignores rapid repeat taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_submit, "field 'bindSubmit' and method 'onViewClicked'");
    target.bindSubmit = Utils.castView(view, R.id.bind_submit, "field 'bindSubmit'", AppCompatButton.class);
    bindSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileBindFistActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEdit = null;
    target.codeEdit = null;
    // After this, the countdown's null checks make its callbacks return without touching the
    // button.
    target.getCode = null;
    target.bindSubmit = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindSubmitView.setOnClickListener(null);
    bindSubmitView = null;
  }
}
