/*
 * Finds ChangePwdActivity's text view, code field and two buttons under a root view and stores
 * them in its fields. Clicks on both buttons go to onViewClicked, which switches on the view id.
 * The single-argument constructor uses the activity window's decor view as the root. unbind nulls
 * every assigned field, detaches both listeners and may be called only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View getCodeView;

  private View nextStepView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. A
    // layout mismatch therefore fails at bind time instead of leaving a null field.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'tvMobile'", AppCompatTextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", AppCompatButton.class);
    getCodeView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap on the code
    // button does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", AppCompatButton.class);
    nextStepView = view;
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
    ChangePwdActivity target = this.target;
    // A second call throws instead of doing nothing. Clearing target first marks the bindings as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.codeEdit = null;
    target.getCode = null;
    target.nextStep = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
