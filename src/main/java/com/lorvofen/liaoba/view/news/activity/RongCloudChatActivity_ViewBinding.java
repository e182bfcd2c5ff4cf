/*
 * Connects RongCloudChatActivity's four annotated view fields to views found by id, and clears
 * them again on unbind.
 */
package com.lorvofen.liaoba.view.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class RongCloudChatActivity_ViewBinding implements Unbinder {
  private RongCloudChatActivity target;

  @UiThread
  public RongCloudChatActivity_ViewBinding(RongCloudChatActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongCloudChatActivity_ViewBinding(RongCloudChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.intimacy = Utils.findRequiredViewAsType(source, R.id.intimacy, "field 'intimacy'", TextView.class);
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.user_detail, "field 'userDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongCloudChatActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.intimacy = null;
    target.userDetail = null;
  }
}
