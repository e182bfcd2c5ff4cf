/*
 * Connects UserListCommonFragment's list, refresh layout and progress layout to their layout ids.
 * The constructor assigns the found views to the fragment fields. unbind drops the fragment
 * reference and nulls each field, and it throws if it runs twice.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserListCommonFragment_ViewBinding implements Unbinder {
  private UserListCommonFragment target;

  @UiThread
  public UserListCommonFragment_ViewBinding(UserListCommonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // field name labels that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListCommonFragment target = this.target;
    // A null target shows unbind already ran, so a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.progressActivity = null;
  }
}
