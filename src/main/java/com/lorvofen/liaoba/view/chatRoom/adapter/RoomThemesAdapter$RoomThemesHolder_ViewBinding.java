/*
 * Binds the thumbnail image, the check image and the name text of a RoomThemesHolder from a root
 * view, and clears all three on unbind.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class RoomThemesAdapter$RoomThemesHolder_ViewBinding implements Unbinder {
  private RoomThemesAdapter.RoomThemesHolder target;

  @UiThread
  public RoomThemesAdapter$RoomThemesHolder_ViewBinding(RoomThemesAdapter.RoomThemesHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has a different view type, so the
    // item layout must contain theme_thumb, check and name.
    target.themeThumb = Utils.findRequiredViewAsType(source, R.id.theme_thumb, "field 'themeThumb'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomThemesAdapter.RoomThemesHolder target = this.target;
    // A repeated unbind throws. target is nulled before the fields are cleared, so the binding
    // releases the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeThumb = null;
    target.check = null;
    target.name = null;
  }
}
