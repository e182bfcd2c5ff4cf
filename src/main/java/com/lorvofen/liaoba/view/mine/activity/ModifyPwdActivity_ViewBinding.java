/*
 * Connects ModifyPwdActivity's three password fields to EditTexts in its layout by id, searching
 * the whole window when built from the activity. A missing or wrong-typed view makes binding fail.
 * There are no click bindings; unbind nulls the three fields and may run only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    target.modifyPwdOld = Utils.findRequiredViewAsType(source, R.id.modifyPwd_old, "field 'modifyPwdOld'", EditText.class);
    target.modifyPwdNew = Utils.findRequiredViewAsType(source, R.id.modifyPwd_new, "field 'modifyPwdNew'", EditText.class);
    target.modifyPwdReNew = Utils.findRequiredViewAsType(source, R.id.modifyPwd_reNew, "field 'modifyPwdReNew'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyPwdOld = null;
    target.modifyPwdNew = null;
    target.modifyPwdReNew = null;
  }
}
