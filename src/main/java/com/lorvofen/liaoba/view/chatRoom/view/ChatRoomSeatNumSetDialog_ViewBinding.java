/*
 * Connects the seat dialog's radio group, its two radio buttons and its cancel and submit buttons
 * to the views in the inflated layout. unbind nulls all five fields and may run only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomSeatNumSetDialog_ViewBinding implements Unbinder {
  private ChatRoomSeatNumSetDialog target;

  @UiThread
  public ChatRoomSeatNumSetDialog_ViewBinding(ChatRoomSeatNumSetDialog target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.count5 = Utils.findRequiredViewAsType(source, R.id.count5, "field 'count5'", RadioButton.class);
    target.count10 = Utils.findRequiredViewAsType(source, R.id.count10, "field 'count10'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomSeatNumSetDialog target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the dialog stops referencing the inflated views.
    target.radioGroup = null;
    target.cancel = null;
    target.submit = null;
    target.count5 = null;
    target.count10 = null;
  }
}
