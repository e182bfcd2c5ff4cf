/*
 * Binds SeatView's six child views by id and clears them again. The constructor finds each
 * required view under the source view and casts it to the field's type, failing with the quoted
 * field name if it is absent; unbind nulls the same fields and works once per binding.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.view.indicator.IndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeatView_ViewBinding implements Unbinder {
  private SeatView target;

  @UiThread
  public SeatView_ViewBinding(SeatView target) {
    // SeatView inflates its layout into itself, so it is also the root searched for its children.
    this(target, target);
  }

  @UiThread
  public SeatView_ViewBinding(SeatView target, View source) {
    this.target = target;

    target.seatMemberAvatar = Utils.findRequiredViewAsType(source, R.id.seat_member_avatar, "field 'seatMemberAvatar'", CircleImageView.class);
    target.seatMemberName = Utils.findRequiredViewAsType(source, R.id.seat_member_name, "field 'seatMemberName'", TextView.class);
    target.seatMemberBan = Utils.findRequiredViewAsType(source, R.id.seat_member_ban, "field 'seatMemberBan'", CircleImageView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
    target.seatPosition = Utils.findRequiredViewAsType(source, R.id.seat_position, "field 'seatPosition'", TextView.class);
    target.seatLockMic = Utils.findRequiredViewAsType(source, R.id.seat_lock_mic, "field 'seatLockMic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatMemberAvatar = null;
    target.seatMemberName = null;
    target.seatMemberBan = null;
    target.indicatorView = null;
    target.seatPosition = null;
    target.seatLockMic = null;
  }
}
