/*
 * Finds the info_edit view under a root view, assigns it to MyInfoTextEditActivity.infoEdit and
 * checks that it is an AppCompatEditText, throwing if it is missing or of another type. unbind
 * clears the field and may run only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class MyInfoTextEditActivity_ViewBinding implements Unbinder {
  private MyInfoTextEditActivity target;

  @UiThread
  public MyInfoTextEditActivity_ViewBinding(MyInfoTextEditActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoTextEditActivity_ViewBinding(MyInfoTextEditActivity target, View source) {
    this.target = target;

    target.infoEdit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'infoEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoTextEditActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoEdit = null;
  }
}
