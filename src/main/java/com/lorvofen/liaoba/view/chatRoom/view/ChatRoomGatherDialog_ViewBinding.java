/*
 * Binds the gather menu's two option views by id onto the dialog. A missing id or a view that is
 * not a TextView makes the bind throw. unbind clears both fields and throws if called twice.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomGatherDialog_ViewBinding implements Unbinder {
  private ChatRoomGatherDialog target;

  @UiThread
  public ChatRoomGatherDialog_ViewBinding(ChatRoomGatherDialog target, View source) {
    this.target = target;

    target.gatherMember = Utils.findRequiredViewAsType(source, R.id.gather_member, "field 'gatherMember'", TextView.class);
    target.gatherFans = Utils.findRequiredViewAsType(source, R.id.gather_fans, "field 'gatherFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomGatherDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatherMember = null;
    target.gatherFans = null;
  }
}
