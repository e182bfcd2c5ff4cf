/*
 * Butter Knife binding for ChatRoomImageDialogView. The constructor looks up R.id.image in the
 * source view and stores it in the target's image field; unbind() sets that field back to null.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

/**
 * Binds image. The lookup throws if R.id.image is missing or is not an ImageView.
 */
public class ChatRoomImageDialogView_ViewBinding implements Unbinder {
  private ChatRoomImageDialogView target;

  @UiThread
  public ChatRoomImageDialogView_ViewBinding(ChatRoomImageDialogView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomImageDialogView target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds on to
    // the dialog view.
    this.target = null;

    target.image = null;
  }
}
