/*
 * Assigns the activity's toolbar, tab layout and view pager from its view tree and resets them to
 * null on unbind. Each lookup fails at once if its id is missing or has another type, so the
 * layout must contain all three.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for TasksActivity: its own toolbar, the tabs and the pager.
 */
public class TasksActivity_ViewBinding implements Unbinder {
  private TasksActivity target;

  @UiThread
  public TasksActivity_ViewBinding(TasksActivity target) {
    // Uses the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksActivity_ViewBinding(TasksActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksActivity target = this.target;
    // Only the first unbind goes through; a later one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
