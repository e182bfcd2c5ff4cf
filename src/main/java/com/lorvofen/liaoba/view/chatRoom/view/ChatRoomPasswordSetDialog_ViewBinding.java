/*
 * Connects the password dialog's input field and its cancel and submit buttons to the inflated
 * layout. Both buttons route to onViewClicked through DebouncingOnClickListener, which ignores a
 * second click that arrives before the first has been handled. unbind clears the field and
 * detaches both listeners.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomPasswordSetDialog_ViewBinding implements Unbinder {
  private ChatRoomPasswordSetDialog target;

  /**
   * Kept so unbind can detach the click listeners from the same views.
   */
  private View cancelView;
  private View submitView;

  @UiThread
  public ChatRoomPasswordSetDialog_ViewBinding(final ChatRoomPasswordSetDialog target,
      View source) {
    this.target = target;

    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPasswordSetDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;

    // Removes the listeners so the buttons stop holding a reference to the dialog through the
    // anonymous classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
