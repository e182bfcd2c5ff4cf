/*
 * Fills the six view fields of a system message row holder from the row's item view and sets them
 * back to null on unbind.
 */
package com.lorvofen.liaoba.view.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class SystemMessageAdapter$SystemMessageHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.SystemMessageHolder target;

  /**
   * Unlike the activity bindings, there is no form without a root: the caller passes the inflated
   * item view, which SystemMessageHolder does through ButterKnife.bind.
   */
  @UiThread
  public SystemMessageAdapter$SystemMessageHolder_ViewBinding(SystemMessageAdapter.SystemMessageHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the item layout must contain all six ids with matching view
    // types or binding throws.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.SystemMessageHolder target = this.target;
    // Guards against unbinding twice, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.content = null;
    target.link = null;
    target.llLink = null;
    target.contentImg = null;
  }
}
