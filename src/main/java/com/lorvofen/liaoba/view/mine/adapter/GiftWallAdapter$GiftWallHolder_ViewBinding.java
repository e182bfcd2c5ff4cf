/*
 * Connects the thumbnail image and the name and count texts of a gift-wall cell to its holder, and
 * releases them on unbind. ButterKnife.bind, called from the holder's constructor, finds this
 * class by name.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class GiftWallAdapter$GiftWallHolder_ViewBinding implements Unbinder {
  private GiftWallAdapter.GiftWallHolder target;

  @UiThread
  public GiftWallAdapter$GiftWallHolder_ViewBinding(GiftWallAdapter.GiftWallHolder target,
      View source) {
    this.target = target;

    // The thumbnail must be an ImageView. A missing id or mismatched class raises an error quoting
    // the field.
    target.giftThumb = Utils.findRequiredViewAsType(source, R.id.gift_thumb, "field 'giftThumb'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.gift_number, "field 'giftNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftWallAdapter.GiftWallHolder target = this.target;
    // With target cleared first, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftThumb = null;
    target.giftName = null;
    target.giftNumber = null;
  }
}
