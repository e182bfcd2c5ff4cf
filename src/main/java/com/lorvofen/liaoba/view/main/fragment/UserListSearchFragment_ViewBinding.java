/*
 * Connects the search fragment's recycler and progress layout fields to the views with matching
 * ids in the given root, and clears them on unbind.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

public class UserListSearchFragment_ViewBinding implements Unbinder {
  private UserListSearchFragment target;

  @UiThread
  public UserListSearchFragment_ViewBinding(UserListSearchFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if a view is missing or has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListSearchFragment target = this.target;
    // A second unbind throws; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
