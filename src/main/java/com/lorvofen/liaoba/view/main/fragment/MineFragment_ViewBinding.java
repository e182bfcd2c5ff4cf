/*
 * Binds the profile fragment's views to its fields and routes taps on thirteen views to the
 * fragment's single onViewClicked handler. The constructor looks up each view in the given source
 * hierarchy and assigns the ones the fragment keeps as fields. For each clickable view, it stores
 * the view in a private field and attaches a debouncing listener. unbind may run only once: it
 * clears the fragment's fields and uses the stored views to detach every listener the constructor
 * attached.
 */
package com.lorvofen.liaoba.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each private View field below holds one clickable view so unbind can remove its listener; this
   * matters even for entries the fragment keeps no field for, such as recharge or settings.
   */
  private View view2131296775;

  private View view2131296776;

  private View view2131296779;

  private View view2131296777;

  private View view2131296780;

  private View view2131296604;

  private View view2131296600;

  private View view2131296602;

  private View view2131296599;

  private View view2131296601;

  private View view2131296597;

  private View view2131296598;

  private View view2131296603;

  /**
   * Runs on the UI thread. Each findRequiredView or findRequiredViewAsType call throws if the id
   * is absent from source, and castView throws if the view is not of the requested class. The
   * description strings name the field or method for those error messages, so the layout must
   * contain every id used here with a compatible type.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The local is reused for every lookup; the listeners never read it, they receive the tapped
    // view as p0 and capture the final target parameter instead.
    View view;
    target.topBg = Utils.findRequiredViewAsType(source, R.id.fragment_mine_top_bg, "field 'topBg'", ImageView.class);
    // The avatar is both kept in a fragment field and made clickable, so one lookup serves both,
    // and its description names both uses.
    view = Utils.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar' and method 'onViewClicked'");
    target.mineAvatar = Utils.castView(view, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    view2131296775 = view;
    // DebouncingOnClickListener suppresses quick repeated taps before calling doClick; every
    // listener in this constructor forwards to the same target.onViewClicked, so that method must
    // tell the entries apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_detail, "field 'mineDetail' and method 'onViewClicked'");
    target.mineDetail = Utils.castView(view, R.id.mine_detail, "field 'mineDetail'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nickname and number are display-only: they get fields but no listener and no stored view, so
    // unbind only nulls them.
    target.mineNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
    target.mineNo = Utils.findRequiredViewAsType(source, R.id.mine_no, "field 'mineNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_follow_count, "field 'mineFollowCount' and method 'onViewClicked'");
    target.mineFollowCount = Utils.castView(view, R.id.mine_follow_count, "field 'mineFollowCount'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_count, "field 'mineFansCount' and method 'onViewClicked'");
    target.mineFansCount = Utils.castView(view, R.id.mine_fans_count, "field 'mineFansCount'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_look_count, "field 'mineLookCount' and method 'onViewClicked'");
    target.mineLookCount = Utils.castView(view, R.id.mine_look_count, "field 'mineLookCount'", TextView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two new-count badges are display-only fields, like the nickname.
    target.mineFansNewCount = Utils.findRequiredViewAsType(source, R.id.mine_fans_new_count, "field 'mineFansNewCount'", TextView.class);
    target.mineLookNewCount = Utils.findRequiredViewAsType(source, R.id.mine_look_new_count, "field 'mineLookNewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_wallet, "field 'fragmentMineWallet' and method 'onViewClicked'");
    target.fragmentMineWallet = Utils.castView(view, R.id.fragment_mine_wallet, "field 'fragmentMineWallet'", TextLay.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_invitation_to_earn, "field 'fragmentMineInvitationToEarn' and method 'onViewClicked'");
    target.fragmentMineInvitationToEarn = Utils.castView(view, R.id.fragment_mine_invitation_to_earn, "field 'fragmentMineInvitationToEarn'", TextLay.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The family entry gets a field but no click listener, unlike the wallet and invitation
    // entries bound next to it.
    target.fragmentMineFamily = Utils.findRequiredViewAsType(source, R.id.fragment_mine_family, "field 'fragmentMineFamily'", TextLay.class);
    // From here on the entries are click targets only: the fragment gets no field for them, so the
    // stored private view is the only reference unbind has for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_mine_recharge, "method 'onViewClicked'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_tasks, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_prop, "method 'onViewClicked'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_setting, "method 'onViewClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_level, "method 'onViewClicked'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_noble, "method 'onViewClicked'");
    view2131296598 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.mineAvatar = null;
    target.mineDetail = null;
    target.mineNickname = null;
    target.mineNo = null;
    target.mineFollowCount = null;
    target.mineFansCount = null;
    target.mineLookCount = null;
    target.mineFansNewCount = null;
    target.mineLookNewCount = null;
    target.fragmentMineWallet = null;
    target.fragmentMineInvitationToEarn = null;
    target.fragmentMineFamily = null;

    // Removing each listener drops the view's reference to the listener, and through it to the
    // captured fragment, before the stored view reference is released.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
