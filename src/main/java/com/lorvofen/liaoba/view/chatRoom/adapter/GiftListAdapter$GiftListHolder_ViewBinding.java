/*
 * Looks up the six views of a gift cell and stores them on the holder: image, name, price, the
 * body whose background marks selection, the badge image and the content container. Unbind nulls
 * them again. Each lookup throws if the id is missing or the view has another class, and names the
 * field in the message.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class GiftListAdapter$GiftListHolder_ViewBinding implements Unbinder {
  private GiftListAdapter.GiftListHolder target;

  @UiThread
  public GiftListAdapter$GiftListHolder_ViewBinding(GiftListAdapter.GiftListHolder target, View source) {
    this.target = target;

    target.giftPhoto = Utils.findRequiredViewAsType(source, R.id.gift_photo, "field 'giftPhoto'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'giftPrice'", TextView.class);
    target.giftBody = Utils.findRequiredViewAsType(source, R.id.gift_body, "field 'giftBody'", RelativeLayout.class);
    target.isEffect = Utils.findRequiredViewAsType(source, R.id.is_effect, "field 'isEffect'", ImageView.class);
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListAdapter.GiftListHolder target = this.target;
    // Unbinding twice is rejected here; target is cleared before the fields so the binder no
    // longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftPhoto = null;
    target.giftName = null;
    target.giftPrice = null;
    target.giftBody = null;
    target.isEffect = null;
    target.giftContent = null;
  }
}
