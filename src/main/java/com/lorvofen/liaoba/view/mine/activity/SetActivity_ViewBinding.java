/*
 * Binds SetActivity's views by id. The constructor looks up each required view under the source
 * view, casts the ones that back fields and assigns them onto the activity, and hooks eight of
 * them to the activity's onClick. Views kept only for their click handler are held in private
 * fields so unbind can detach them later. unbind clears the target's view fields and all
 * listeners, and it can run only once.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baseuilib.SwitchButton;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;

/**
 * The eight View fields hold the clickable views whose listeners unbind has to remove.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View cacheView;

  private View mobileBindView;

  private View modifyView;

  private View myHelpView;

  private View blackListView;

  private View feedbackView;

  private View commonView;

  private View exitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.set_cache, "field 'cacheSize' and method 'onClick'");
    // castView checks the found view against TextLay before it is assigned to the activity's
    // package-private field.
    target.cacheSize = Utils.castView(view, R.id.set_cache, "field 'cacheSize'", TextLay.class);
    cacheView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a row reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // set_zfb_bind gets no listener here; SetActivity attaches one itself in getAliPay.
    target.setZfbBind = Utils.findRequiredViewAsType(source, R.id.set_zfb_bind, "field 'setZfbBind'", TextLay.class);
    view = Utils.findRequiredView(source, R.id.set_mobile_bind, "field 'setMobileBind' and method 'onClick'");
    target.setMobileBind = Utils.castView(view, R.id.set_mobile_bind, "field 'setMobileBind'", TextLay.class);
    mobileBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both switches are only bound here, with no click hook; SetActivity sets their change
    // listeners in initData.
    target.setMsgNotice = Utils.findRequiredViewAsType(source, R.id.set_msg_notice, "field 'setMsgNotice'", SwitchButton.class);
    target.setGiftBroadcastNotice = Utils.findRequiredViewAsType(source, R.id.set_gift_broadcast_notice, "field 'setGiftBroadcastNotice'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.set_modify, "field 'setModify' and method 'onClick'");
    target.setModify = Utils.castView(view, R.id.set_modify, "field 'setModify'", TextLay.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no field in SetActivity and are looked up only for the click
    // binding.
    view = Utils.findRequiredView(source, R.id.my_help, "method 'onClick'");
    myHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_black_list, "method 'onClick'");
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_common, "method 'onClick'");
    commonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.cacheSize = null;
    target.setZfbBind = null;
    target.setMobileBind = null;
    target.setMsgNotice = null;
    target.setGiftBroadcastNotice = null;
    target.setModify = null;

    // Removing the listeners matters because each anonymous listener captures the activity as
    // target.
    cacheView.setOnClickListener(null);
    cacheView = null;
    mobileBindView.setOnClickListener(null);
    mobileBindView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    myHelpView.setOnClickListener(null);
    myHelpView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    commonView.setOnClickListener(null);
    commonView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
