/*
 * Connects the gather dialog's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomGatherEditDialog_ViewBinding implements Unbinder {
  private ChatRoomGatherEditDialog target;

  @UiThread
  public ChatRoomGatherEditDialog_ViewBinding(ChatRoomGatherEditDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must provide all four.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomGatherEditDialog target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputEdit = null;
    target.cancel = null;
    target.submit = null;
  }
}
