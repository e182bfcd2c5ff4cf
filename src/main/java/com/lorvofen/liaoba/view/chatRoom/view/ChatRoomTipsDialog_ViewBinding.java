/*
 * Connects the tips dialog's message text and its cancel and submit buttons to the views in the
 * inflated layout. findRequiredViewAsType fails with an exception when an id is missing or has the
 * wrong type. unbind nulls the three fields and may run only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomTipsDialog_ViewBinding implements Unbinder {
  private ChatRoomTipsDialog target;

  @UiThread
  public ChatRoomTipsDialog_ViewBinding(ChatRoomTipsDialog target, View source) {
    this.target = target;

    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomTipsDialog target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound fields so the dialog no longer references the inflated views.
    target.tips = null;
    target.cancel = null;
    target.submit = null;
  }
}
