/*
 * Binds the chat room screen's views into the fields of a ChatRoomDemoActivity and routes five
 * button clicks to its handler methods, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor looks up every view under one root and stores it in
 * the activity. For each clickable button, it also keeps the view in a private field here and
 * attaches a listener that calls the matching on…Clicked method. unbind() must come after
 * construction and only once: it nulls the activity's fields, then detaches each stored listener.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomDemoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(), so a null value here means the
   * bindings have already been released.
   */
  private ChatRoomDemoActivity target;

  /**
   * The five button views are kept here as plain Views, apart from the activity's typed fields, so
   * unbind() can still reach them to remove their listeners after it has nulled the activity's
   * references.
   */
  private View btnUpView;
  private View btnMuteView;
  private View btnMsgSendView;
  private View btnImgView;
  private View btnMusicView;

  @UiThread
  public ChatRoomDemoActivity_ViewBinding(ChatRoomDemoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomDemoActivity_ViewBinding(final ChatRoomDemoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view is
    // not of the given class; the quoted text names the field in that error, so a layout change
    // shows up at bind time rather than as a later NullPointerException.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", CircleImageView.class);
    target.txtHostName = Utils.findRequiredViewAsType(source, R.id.txt_host_name, "field 'txtHostName'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txt_topic, "field 'txtTopic'", TextView.class);
    target.recyclerParticipants = Utils.findRequiredViewAsType(source, R.id.recycler_participants, "field 'recyclerParticipants'", RecyclerView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.llParticipants = Utils.findRequiredViewAsType(source, R.id.ll_participants, "field 'llParticipants'", LinearLayout.class);
    target.recyclerMsgList = Utils.findRequiredViewAsType(source, R.id.recycler_msg_list, "field 'recyclerMsgList'", RecyclerView.class);
    // Clickable views are found untyped first, because the same View serves both the typed field
    // (via castView) and the listener; the description names both the field and the method so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onBtnUpClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    btnUpView = view;
    // DebouncingOnClickListener forwards to doClick only while its shared gate is open and
    // re-opens it on the next main-thread message, so a burst of taps on any debounced buttons
    // runs a single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onBtnMuteClicked'");
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", Button.class);
    btnMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMuteClicked();
      }
    });
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg_send, "field 'btnMsgSend' and method 'onBtnMsgSendClicked'");
    target.btnMsgSend = Utils.castView(view, R.id.btn_msg_send, "field 'btnMsgSend'", Button.class);
    btnMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMsgSendClicked();
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.llChatRoomBg = Utils.findRequiredViewAsType(source, R.id.ll_chat_room_bg, "field 'llChatRoomBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onBtnImgClicked'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", Button.class);
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_music, "field 'btnMusic' and method 'onBtnMusicClicked'");
    target.btnMusic = Utils.castView(view, R.id.btn_music, "field 'btnMusic'", Button.class);
    btnMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMusicClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomDemoActivity target = this.target;
    // A second unbind() ends here with an exception instead of calling setOnClickListener on the
    // view fields, which were set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work so that, if anything below throws, a retry still reports
    // the bindings as cleared.
    this.target = null;

    target.imgPortrait = null;
    target.txtHostName = null;
    target.llProfile = null;
    target.txtTopic = null;
    target.recyclerParticipants = null;
    target.txtNum = null;
    target.llParticipants = null;
    target.recyclerMsgList = null;
    target.btnUp = null;
    target.btnMute = null;
    target.llController = null;
    target.edtMsg = null;
    target.btnMsgSend = null;
    target.llMsg = null;
    target.llChatRoomBg = null;
    target.btnImg = null;
    target.btnMusic = null;

    // Removing each listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable for as long as the view is.
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    btnMsgSendView.setOnClickListener(null);
    btnMsgSendView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    btnMusicView.setOnClickListener(null);
    btnMusicView = null;
  }
}
