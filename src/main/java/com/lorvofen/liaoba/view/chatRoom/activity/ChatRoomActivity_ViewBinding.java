/*
 * ButterKnife-style binder that looks up the chat room activity's views inside a source view and
 * assigns them to the activity's fields. It routes clicks on fourteen of those views to the
 * activity's single onViewClicked handler. Each clickable view is also kept in a field here, so
 * unbind can detach its listener. unbind nulls every bound field on the activity and may run only
 * once per binding.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.MarqueeTextView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.youth.banner.Banner;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which marks the binding as cleared.
   */
  private ChatRoomActivity target;

  /**
   * This field and the thirteen below hold every view that got a click listener, so unbind can
   * remove each one. The last nine views have no matching activity field and are reachable only
   * through these.
   */
  private View chatRoomAvatarView;
  private View tvContributionView;
  private View onlineNumView;
  private View musicIvView;
  private View chatRoomInputFrameView;
  private View topCloseView;
  private View topMoreView;
  private View sendMsgView;
  private View sendPicView;
  private View diceView;
  private View fingerGameView;
  private View giftView;
  private View sendBroadcastView;
  private View shareView;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    // Scratch variable that is reused for each lookup. In castView(view = findRequiredView(...)),
    // the raw view is captured for the listener and the cast result goes to the field.
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the given class. The quoted text names the field and method in that error message.
    target.chatRoomAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.chat_room_avatar, "field 'chatRoomAvatar' and method 'onViewClicked'"), R.id.chat_room_avatar, "field 'chatRoomAvatar'", ShapeImageView.class);
    chatRoomAvatarView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable step is
    // posted back to the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one handler, which has to tell the views apart by the
        // clicked view p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.chatRoomMute = Utils.findRequiredViewAsType(source, R.id.chat_room_mute, "field 'chatRoomMute'", ShapeImageView.class);
    target.chatRoomTitle = Utils.findRequiredViewAsType(source, R.id.chat_room_title, "field 'chatRoomTitle'", AppCompatTextView.class);
    target.chatRoomAttention = Utils.findRequiredViewAsType(source, R.id.chat_room_attention, "field 'chatRoomAttention'", AppCompatTextView.class);
    target.chatRoomId = Utils.findRequiredViewAsType(source, R.id.chat_room_id, "field 'chatRoomId'", AppCompatTextView.class);
    target.chatRoomLv = Utils.findRequiredViewAsType(source, R.id.chat_room_lv, "field 'chatRoomLv'", AppCompatTextView.class);
    target.tvContribution = Utils.castView(view = Utils.findRequiredView(source, R.id.chat_room_billboard_tv, "field 'tvContribution' and method 'onViewClicked'"), R.id.chat_room_billboard_tv, "field 'tvContribution'", TextView.class);
    tvContributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRoomOnlineRecycler = Utils.findRequiredViewAsType(source, R.id.chat_room_online_recycler, "field 'chatRoomOnlineRecycler'", RecyclerView.class);
    target.onlineNum = Utils.castView(view = Utils.findRequiredView(source, R.id.chat_room_online_tv, "field 'onlineNum' and method 'onViewClicked'"), R.id.chat_room_online_tv, "field 'onlineNum'", TextView.class);
    onlineNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatRoomParent = Utils.findRequiredViewAsType(source, R.id.chat_room_parent, "field 'chatRoomParent'", FrameLayout.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.chat_room_message_recycler, "field 'messagesList'", MessagesList.class);
    target.messageUnRead = Utils.findRequiredViewAsType(source, R.id.message_un_read, "field 'messageUnRead'", TextView.class);
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.chat_room_message_input, "field 'messageInput'", MessageInput.class);
    target.chatRoomSeatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_room_seat_recycler, "field 'chatRoomSeatRecycler'", RecyclerView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", MarqueeTextView.class);
    target.musicIv = Utils.castView(view = Utils.findRequiredView(source, R.id.chat_room_music_iv, "field 'musicIv' and method 'onViewClicked'"), R.id.chat_room_music_iv, "field 'musicIv'", ImageView.class);
    musicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitiesBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activitiesBanner'", Banner.class);
    target.chatRoomInputFrame = Utils.castView(view = Utils.findRequiredView(source, R.id.chat_room_input_frame, "field 'chatRoomInputFrame' and method 'onViewClicked'"), R.id.chat_room_input_frame, "field 'chatRoomInputFrame'", FrameLayout.class);
    chatRoomInputFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.effectLayout = Utils.findRequiredViewAsType(source, R.id.effect_layout, "field 'effectLayout'", LinearLayout.class);
    target.giftDispatcherLayout = Utils.findRequiredViewAsType(source, R.id.gift_dispatcher, "field 'giftDispatcherLayout'", LinearLayout.class);
    target.enterDiapatcher = Utils.findRequiredViewAsType(source, R.id.enter_dispatcher, "field 'enterDiapatcher'", LinearLayout.class);
    // From here on, the views are bound only for clicks. They get no activity field, and the
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.top_close, "method 'onViewClicked'");
    topCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_more, "method 'onViewClicked'");
    topMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_bottom_send_msg, "method 'onViewClicked'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_bottom_send_pic, "method 'onViewClicked'");
    sendPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_dice, "method 'onViewClicked'");
    diceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_finger_game, "method 'onViewClicked'");
    fingerGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_bottom_gift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_bottom_send_broadcast, "method 'onViewClicked'");
    sendBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_room_bottom_share, "method 'onViewClicked'");
    shareView = view;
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
    ChatRoomActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the old layout.
    target.chatRoomAvatar = null;
    target.chatRoomMute = null;
    target.chatRoomTitle = null;
    target.chatRoomAttention = null;
    target.chatRoomId = null;
    target.chatRoomLv = null;
    target.tvContribution = null;
    target.chatRoomOnlineRecycler = null;
    target.onlineNum = null;
    target.chatRoomParent = null;
    target.messagesList = null;
    target.messageUnRead = null;
    target.messageInput = null;
    target.chatRoomSeatRecycler = null;
    target.tvFamily = null;
    target.musicIv = null;
    target.activitiesBanner = null;
    target.chatRoomInputFrame = null;
    target.effectLayout = null;
    target.giftDispatcherLayout = null;
    target.enterDiapatcher = null;

    // Each anonymous listener captures target. Removing the listeners breaks the chain from view
    // to listener to activity, which would otherwise keep the activity reachable from its views.
    chatRoomAvatarView.setOnClickListener(null);
    chatRoomAvatarView = null;
    tvContributionView.setOnClickListener(null);
    tvContributionView = null;
    onlineNumView.setOnClickListener(null);
    onlineNumView = null;
    musicIvView.setOnClickListener(null);
    musicIvView = null;
    chatRoomInputFrameView.setOnClickListener(null);
    chatRoomInputFrameView = null;
    topCloseView.setOnClickListener(null);
    topCloseView = null;
    topMoreView.setOnClickListener(null);
    topMoreView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    sendPicView.setOnClickListener(null);
    sendPicView = null;
    diceView.setOnClickListener(null);
    diceView = null;
    fingerGameView.setOnClickListener(null);
    fingerGameView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    sendBroadcastView.setOnClickListener(null);
    sendBroadcastView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
