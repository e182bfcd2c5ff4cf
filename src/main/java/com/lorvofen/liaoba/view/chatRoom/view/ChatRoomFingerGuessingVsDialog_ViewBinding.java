/*
 * Wires the challenge dialog to its inflated layout. The constructor finds each of the ten bound
 * views by id, checks its type and stores it on the dialog. Unlike the game dialog's binding it
 * installs no click listener, because the dialog sets the button's listener itself in onEvent.
 * unbind clears all ten fields and may run only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomFingerGuessingVsDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerGuessingVsDialog target;

  @UiThread
  public ChatRoomFingerGuessingVsDialog_ViewBinding(ChatRoomFingerGuessingVsDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. giftImage is bound
    // as a TextView, so the layout's view with that id must be one.
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", TextView.class);
    target.targetAvatar = Utils.findRequiredViewAsType(source, R.id.target_avatar, "field 'targetAvatar'", CircleImageView.class);
    target.targetName = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'targetName'", TextView.class);
    target.toVs = Utils.findRequiredViewAsType(source, R.id.to_vs, "field 'toVs'", AppCompatButton.class);
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", ImageView.class);
    target.targetSex = Utils.findRequiredViewAsType(source, R.id.target_sex, "field 'targetSex'", ImageView.class);
    target.fingerRadioGroup = Utils.findRequiredViewAsType(source, R.id.finger_radio_group, "field 'fingerRadioGroup'", RadioGroup.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFingerGuessingVsDialog target = this.target;
    // Guards against a second unbind; target is cleared right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the dialog keeps no views after unbinding.
    target.mineAvatar = null;
    target.mineName = null;
    target.giftImage = null;
    target.targetAvatar = null;
    target.targetName = null;
    target.toVs = null;
    target.mineSex = null;
    target.targetSex = null;
    target.fingerRadioGroup = null;
    target.baseLayout = null;
  }
}
