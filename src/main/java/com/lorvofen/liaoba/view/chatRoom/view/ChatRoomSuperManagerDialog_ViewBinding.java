/*
 * Butter Knife binding for ChatRoomSuperManagerDialog. The constructor finds R.id.recycler in the
 * source view and stores it in the dialog's recycler field; unbind() clears that field.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

/**
 * Binds recycler. The lookup throws if R.id.recycler is missing or is not a RecyclerView.
 */
public class ChatRoomSuperManagerDialog_ViewBinding implements Unbinder {
  private ChatRoomSuperManagerDialog target;

  @UiThread
  public ChatRoomSuperManagerDialog_ViewBinding(ChatRoomSuperManagerDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomSuperManagerDialog target = this.target;
    // Calling unbind a second time throws, because the target reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released first, so the binding no longer keeps the dialog reachable.
    this.target = null;

    target.recycler = null;
  }
}
