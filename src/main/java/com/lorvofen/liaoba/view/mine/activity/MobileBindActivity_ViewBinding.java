/*
 * Connects MobileBindActivity's five widget fields to views in its layout by id, and routes clicks
 * on get_code and bind_submit to onViewClicked through debouncing listeners. The required lookups
 * fail when a view is missing or has the wrong type. unbind reverses the work: it nulls the
 * target's fields and removes both click listeners.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class MobileBindActivity_ViewBinding implements Unbinder {
  private MobileBindActivity target;

  /**
   * Kept here, apart from the target's fields, so unbind can still remove the listeners after it
   * has nulled those fields.
   */
  private View getCodeView;

  private View bindSubmitView;

  @UiThread
  public MobileBindActivity_ViewBinding(MobileBindActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindActivity_ViewBinding(final MobileBindActivity target, View source) {
    this.target = target;

    View view;
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", AppCompatSpinner.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", AppCompatEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", AppCompatButton.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from firing two
    // code requests.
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
    MobileBindActivity target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCode = null;
    target.mobileEdit = null;
    target.codeEdit = null;
    // Once this is null, the activity's countdown callbacks stop touching the button.
    target.getCode = null;
    target.bindSubmit = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindSubmitView.setOnClickListener(null);
    bindSubmitView = null;
  }
}
