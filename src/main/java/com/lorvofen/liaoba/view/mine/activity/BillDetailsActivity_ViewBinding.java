/*
 * Connects BillDetailsActivity's record list and progress layout to views found by id under a root
 * view, and clears both in unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    target.recordList = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordList'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordList = null;
    target.progressActivity = null;
  }
}
