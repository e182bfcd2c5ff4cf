/*
 * Wires the game dialog to its inflated layout. The constructor looks up each bound view by id,
 * casts it to the field's type and stores it on the dialog. It also routes play-button clicks to
 * onViewClicked. unbind undoes this by clearing the fields and the click listener, and it may run
 * only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class ChatRoomFingerGeussingGameDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerGeussingGameDialog target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View toPlayView;

  @UiThread
  public ChatRoomFingerGeussingGameDialog_ViewBinding(
      ChatRoomFingerGeussingGameDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all five ids.
    target.fingerRadioGroup = Utils.findRequiredViewAsType(source, R.id.finger_radio_group, "field 'fingerRadioGroup'", RadioGroup.class);
    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_play, "field 'toPlay' and method 'onViewClicked'");
    target.toPlay = Utils.castView(view, R.id.to_play, "field 'toPlay'", AppCompatButton.class);
    toPlayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerFingerGameDynamic = Utils.findRequiredViewAsType(source, R.id.recycler_finger_game_dynamic, "field 'recyclerFingerGameDynamic'", RecyclerView.class);
    target.dialogDismiss = Utils.findRequiredViewAsType(source, R.id.dialog_dismiss, "field 'dialogDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFingerGeussingGameDialog target = this.target;
    // Nulling target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerRadioGroup = null;
    target.giftRecycler = null;
    target.toPlay = null;
    target.recyclerFingerGameDynamic = null;
    target.dialogDismiss = null;

    // Removes the listener so the button no longer holds a reference to the dialog.
    toPlayView.setOnClickListener(null);
    toPlayView = null;
  }
}
