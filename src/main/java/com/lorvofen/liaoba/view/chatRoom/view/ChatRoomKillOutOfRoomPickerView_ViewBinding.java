/*
 * Connects a ChatRoomKillOutOfRoomPickerView to its inflated layout. The constructor looks up the
 * radio group and stores it in the target's field, then routes clicks on the cancel and submit
 * views to target.onViewClicked. unbind reverses this by clearing the field and both click
 * listeners, and it can succeed only once per binding.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomKillOutOfRoomPickerView_ViewBinding implements Unbinder {
  private ChatRoomKillOutOfRoomPickerView target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View view2131296389;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131297253;

  @UiThread
  public ChatRoomKillOutOfRoomPickerView_ViewBinding(ChatRoomKillOutOfRoomPickerView target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a RadioGroup; the message names
    // the field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296389 = view;
    // The debouncing listener ignores clicks in quick succession, so a fast double tap on submit
    // reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomKillOutOfRoomPickerView target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
  }
}
