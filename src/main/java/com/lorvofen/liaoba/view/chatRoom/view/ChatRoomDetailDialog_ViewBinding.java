/*
 * Fills each @BindView field of ChatRoomDetailDialog with the matching view found in the inflated
 * layout, and sets all of those fields back to null on unbind. ButterKnife.bind in the dialog
 * creates an instance of this class with the dialog as target, and the field names must match the
 * dialog's fields exactly. An instance can be unbound only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;

public class ChatRoomDetailDialog_ViewBinding implements Unbinder {
  private ChatRoomDetailDialog target;

  @UiThread
  public ChatRoomDetailDialog_ViewBinding(ChatRoomDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class. The quoted text names the field in that error message.
    target.chatRoomReport = Utils.findRequiredViewAsType(source, R.id.chat_room_report, "field 'chatRoomReport'", ImageView.class);
    target.chatRoomAvatar = Utils.findRequiredViewAsType(source, R.id.chat_room_avatar, "field 'chatRoomAvatar'", ShapeImageView.class);
    target.chatRoomName = Utils.findRequiredViewAsType(source, R.id.chat_room_name, "field 'chatRoomName'", TextView.class);
    target.chatRoomLv = Utils.findRequiredViewAsType(source, R.id.chat_room_lv, "field 'chatRoomLv'", AppCompatTextView.class);
    target.roomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'roomNumber'", TextView.class);
    target.roomMemberNumber = Utils.findRequiredViewAsType(source, R.id.room_member_number, "field 'roomMemberNumber'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.roomExp = Utils.findRequiredViewAsType(source, R.id.room_exp, "field 'roomExp'", TextView.class);
    target.roomExpHelp = Utils.findRequiredViewAsType(source, R.id.room_exp_help, "field 'roomExpHelp'", TextView.class);
    target.chatRoomFollow = Utils.findRequiredViewAsType(source, R.id.chat_room_follow, "field 'chatRoomFollow'", TextView.class);
    target.chatRoomToMember = Utils.findRequiredViewAsType(source, R.id.chat_room_to_member, "field 'chatRoomToMember'", TextView.class);
    target.chatRoomSet = Utils.findRequiredViewAsType(source, R.id.chat_room_set, "field 'chatRoomSet'", TextView.class);
    target.roomTodayHot = Utils.findRequiredViewAsType(source, R.id.room_today_hot, "field 'roomTodayHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomDetailDialog target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; the fields are then nulled through the local copy.
    this.target = null;

    target.chatRoomReport = null;
    target.chatRoomAvatar = null;
    target.chatRoomName = null;
    target.chatRoomLv = null;
    target.roomNumber = null;
    target.roomMemberNumber = null;
    target.progressbar = null;
    target.roomExp = null;
    target.roomExpHelp = null;
    target.chatRoomFollow = null;
    target.chatRoomToMember = null;
    target.chatRoomSet = null;
    target.roomTodayHot = null;
  }
}
