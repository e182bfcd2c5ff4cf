/*
 * Finds the two password fields of ChangePwdSecondActivity and attaches a debouncing click
 * listener to the submit view, which calls the activity's no-argument onViewClicked. Only the
 * submit view is stored, because it has a listener to remove. unbind nulls the fields and detaches
 * that listener, and it throws if called twice.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChangePwdSecondActivity_ViewBinding implements Unbinder {
  private ChangePwdSecondActivity target;

  private View submitView;

  @UiThread
  public ChangePwdSecondActivity_ViewBinding(ChangePwdSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdSecondActivity_ViewBinding(final ChangePwdSecondActivity target, View source) {
    this.target = target;

    View view;
    target.editPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_pwd1, "field 'editPwd1'", AppCompatEditText.class);
    target.editPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'editPwd2'", AppCompatEditText.class);
    // The submit view is only looked up to attach the listener and is not stored on the activity.
    // A missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd1 = null;
    target.editPwd2 = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
