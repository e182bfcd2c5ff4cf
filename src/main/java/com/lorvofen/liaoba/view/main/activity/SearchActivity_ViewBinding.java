/*
 * Binds SearchActivity's four view fields to views in its layout and routes the cancel button's
 * clicks to onViewClicked. unbind() clears those fields and detaches the click listener, and it
 * may be called only once.
 */
package com.lorvofen.liaoba.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.ViewPager.LazyViewPager;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity activity) {
    // Given only the activity, it searches the window's decor view for the ids, so the content
    // view has to be set already.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    // Kept so unbind() can remove the click listener later.
    searchCancelView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", LazyViewPager.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.editSearch = null;

    // Detaching the listener stops the view from holding on to the activity through target.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
