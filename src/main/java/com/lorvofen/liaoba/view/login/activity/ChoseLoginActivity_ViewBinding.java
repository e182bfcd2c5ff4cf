/*
 * ButterKnife binding for ChoseLoginActivity. The constructor finds each view in the given root,
 * assigns the activity's five annotated fields, and routes clicks on six views to onViewClicked
 * through debouncing listeners. unbind clears the fields and those listeners. Every lookup must
 * succeed, so the layout needs all six ids.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.CustomVideoView;

public class ChoseLoginActivity_ViewBinding implements Unbinder {
  private ChoseLoginActivity target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can detach its listener; they
   * are assigned in the same order the clicks are wired below.
   */
  private View view2131297435;

  private View view2131296876;

  private View view2131296790;

  private View view2131296564;

  private View view2131296755;

  private View view2131296632;

  @UiThread
  public ChoseLoginActivity_ViewBinding(ChoseLoginActivity target) {
    // This form binds against the activity's decor view, so the activity's content must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    view2131297435 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts a single login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_login, "field 'mobileLogin' and method 'onViewClicked'");
    target.mobileLogin = Utils.castView(view, R.id.mobile_login, "field 'mobileLogin'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'onViewClicked'");
    target.facebookLogin = Utils.castView(view, R.id.facebook_login, "field 'facebookLogin'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // videoView takes no clicks, so it is only looked up and cast.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoView'", CustomVideoView.class);
    // login_rule and google_login have no field in the activity, so only their click listener is
    // bound and remembered.
    view = Utils.findRequiredView(source, R.id.login_rule, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login, "method 'onViewClicked'");
    view2131296632 = view;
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
    ChoseLoginActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLogin = null;
    target.qqLogin = null;
    target.mobileLogin = null;
    target.facebookLogin = null;
    target.videoView = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}
