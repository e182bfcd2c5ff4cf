/*
 * Binds the single frame layout that serves as the container for the list fragment. The
 * constructor looks it up by id and fails if it is missing, and unbind clears it; there are no
 * click listeners to detach.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class UserListCommonActivity_ViewBinding implements Unbinder {
  private UserListCommonActivity target;

  @UiThread
  public UserListCommonActivity_ViewBinding(UserListCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListCommonActivity_ViewBinding(UserListCommonActivity target, View source) {
    this.target = target;

    target.userListFragment = Utils.findRequiredViewAsType(source, R.id.user_list_fragment, "field 'userListFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListCommonActivity target = this.target;
    // Throws if unbind is called again after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userListFragment = null;
  }
}
