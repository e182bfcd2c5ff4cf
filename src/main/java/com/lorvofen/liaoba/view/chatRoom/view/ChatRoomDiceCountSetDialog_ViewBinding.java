/*
 * Fills the radio group, the cancel and submit buttons and the three count buttons of
 * ChatRoomDiceCountSetDialog from its inflated layout when ButterKnife binds it. unbind sets all
 * six fields back to null.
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

public class ChatRoomDiceCountSetDialog_ViewBinding implements Unbinder {
  private ChatRoomDiceCountSetDialog target;

  @UiThread
  public ChatRoomDiceCountSetDialog_ViewBinding(ChatRoomDiceCountSetDialog target, View source) {
    this.target = target;

    // Throws if an id is absent from the layout or the view has the wrong class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", RadioButton.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", RadioButton.class);
    target.count5 = Utils.findRequiredViewAsType(source, R.id.count5, "field 'count5'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomDiceCountSetDialog target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.cancel = null;
    target.submit = null;
    target.count1 = null;
    target.count3 = null;
    target.count5 = null;
  }
}
