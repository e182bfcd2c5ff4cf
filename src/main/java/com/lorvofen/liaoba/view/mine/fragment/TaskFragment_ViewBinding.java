/*
 * Connects TaskFragment's banner, task list, streak label and progress layout to their layout ids.
 * The constructor fills the fragment fields from the source view. unbind releases the fragment and
 * nulls each field, and it fails on a second call.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted name goes into the error.
    target.taskBanner = Utils.findRequiredViewAsType(source, R.id.task_banner, "field 'taskBanner'", ImageView.class);
    target.taskRecycler = Utils.findRequiredViewAsType(source, R.id.task_recycler, "field 'taskRecycler'", RecyclerView.class);
    target.signNumber = Utils.findRequiredViewAsType(source, R.id.sign_number, "field 'signNumber'", TextView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Clearing target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskBanner = null;
    target.taskRecycler = null;
    target.signNumber = null;
    target.progressActivity = null;
  }
}
