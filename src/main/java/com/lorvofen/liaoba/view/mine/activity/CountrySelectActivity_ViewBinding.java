/*
 * Sets the activity's recycler field from its view tree and nulls it on unbind; a binding can be
 * cleared only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

/**
 * Butter Knife binding for CountrySelectActivity: the country list.
 */
public class CountrySelectActivity_ViewBinding implements Unbinder {
  private CountrySelectActivity target;

  @UiThread
  public CountrySelectActivity_ViewBinding(CountrySelectActivity target) {
    // Without a source view, the search starts at the window's decor view, which holds the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
    this.target = target;

    // Fails if the layout has no recycler id or that view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
