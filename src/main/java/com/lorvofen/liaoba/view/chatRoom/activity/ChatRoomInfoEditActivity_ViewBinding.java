/*
 * Looks up the single editor view for a ChatRoomInfoEditActivity and stores it in infoEdit;
 * unbind() clears that field once, and a second call throws IllegalStateException.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomInfoEditActivity_ViewBinding implements Unbinder {
  private ChatRoomInfoEditActivity target;

  @UiThread
  public ChatRoomInfoEditActivity_ViewBinding(ChatRoomInfoEditActivity target) {
    // Searches the whole window from its decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomInfoEditActivity_ViewBinding(ChatRoomInfoEditActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'infoEdit' if the layout has no info_edit or it is not
    // an AppCompatEditText.
    target.infoEdit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'infoEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoEdit = null;
  }
}
