/*
 * Connects the fragment's five view fields (the activity section, its label and list, the room
 * list and the progress layout) to the views with matching ids in the given root, and clears them
 * on unbind.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.qiang.base.widget.progressactivity.ProgressLinearLayout;

public class TypeOfChatRoomListFragment_ViewBinding implements Unbinder {
  private TypeOfChatRoomListFragment target;

  @UiThread
  public TypeOfChatRoomListFragment_ViewBinding(TypeOfChatRoomListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the root or the
    // view has another type, so the layout must hold all five views.
    target.llChatRoomDynamic = Utils.findRequiredViewAsType(source, R.id.ll_chat_room_dynamic, "field 'llChatRoomDynamic'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeOfChatRoomListFragment target = this.target;
    // Unbinding twice throws; the target reference is cleared before its fields so the binding
    // stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops holding the old views.
    target.llChatRoomDynamic = null;
    target.tvType = null;
    target.recyclerDynamic = null;
    target.recyclerChatRoomList = null;
    target.progressLayout = null;
  }
}
