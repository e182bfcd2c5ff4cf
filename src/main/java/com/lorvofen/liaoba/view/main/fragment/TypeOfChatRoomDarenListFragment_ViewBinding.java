/*
 * Connects the fragment's recycler and progress layout fields to the views with matching ids in
 * the given root view, and clears them again on unbind.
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

public class TypeOfChatRoomDarenListFragment_ViewBinding implements Unbinder {
  private TypeOfChatRoomDarenListFragment target;

  @UiThread
  public TypeOfChatRoomDarenListFragment_ViewBinding(TypeOfChatRoomDarenListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeOfChatRoomDarenListFragment target = this.target;
    // A second unbind throws instead of clearing twice; the target is dropped first so the binding
    // no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressLayout = null;
  }
}
