/*
 * Connects the user detail screen's views to its fields and click handlers. The constructor looks
 * up each view by id in the source view, casts it to the field's type and stores it on the target
 * activity. It also attaches debouncing click listeners to the follow, more, send-message and back
 * views, and keeps those views so unbind can detach the listeners later. unbind must run at most
 * once after construction: it clears every field it set and removes every listener.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private UserDetailActivity target;

  /**
   * Views that have listeners attached are kept here because the send-message and back views are
   * not stored on the target, so unbind could not reach them any other way.
   */
  private View userFollowClickView;

  private View moreClickView;

  private View sendMsgClickView;

  private View backClickView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // serves to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_follow, "field 'userFollow' and method 'onViewClicked'");
    target.userFollow = Utils.castView(view, R.id.user_follow, "field 'userFollow'", TextView.class);
    userFollowClickView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // pending, so a fast double tap on follow reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userNo = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'userNo'", TextView.class);
    target.userInfoLocation = Utils.findRequiredViewAsType(source, R.id.user_info_location, "field 'userInfoLocation'", TextView.class);
    target.userInfoHobby = Utils.findRequiredViewAsType(source, R.id.user_info_hobby, "field 'userInfoHobby'", TextView.class);
    target.userInfoTag = Utils.findRequiredViewAsType(source, R.id.user_info_tag, "field 'userInfoTag'", TextView.class);
    target.userInfoSign = Utils.findRequiredViewAsType(source, R.id.user_info_sign, "field 'userInfoSign'", TextView.class);
    target.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userChatRoom = Utils.findRequiredViewAsType(source, R.id.user_chat_room, "field 'userChatRoom'", TextView.class);
    target.textFamily = Utils.findRequiredViewAsType(source, R.id.text_family, "field 'textFamily'", TextView.class);
    target.userLevels = Utils.findRequiredViewAsType(source, R.id.user_levels, "field 'userLevels'", TextView.class);
    // This view and the back view are needed only as click sources, so they are kept locally and
    // never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.user_send_msg, "method 'onViewClicked'");
    sendMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, this one calls the no-argument onViewClicked overload,
        // so the back view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFollow = null;
    target.userAvatar = null;
    target.userNickname = null;
    target.userNo = null;
    target.userInfoLocation = null;
    target.userInfoHobby = null;
    target.userInfoTag = null;
    target.userInfoSign = null;
    target.recyclerGift = null;
    target.bottomLayout = null;
    target.more = null;
    target.userChatRoom = null;
    target.textFamily = null;
    target.userLevels = null;

    // Removing the listeners breaks the reference from these views back to the activity through
    // the anonymous listener classes.
    userFollowClickView.setOnClickListener(null);
    userFollowClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    sendMsgClickView.setOnClickListener(null);
    sendMsgClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
