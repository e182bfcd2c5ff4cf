/*
 * Connects MyInfoActivity's eight annotated fields to views found under a root view, and makes a
 * click on any of them call target.onViewClicked. Each view is also kept in a field of its own so
 * that unbind can remove its click listener. The constructor does all the binding. unbind reverses
 * it and may run only once per binding.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private MyInfoActivity target;

  /**
   * This field and the seven below hold the clicked views only so that unbind can detach their
   * listeners.
   */
  private View view2131296807;

  private View view2131297404;

  private View view2131297408;

  private View view2131297385;

  private View view2131297387;

  private View view2131297391;

  private View view2131297399;

  private View view2131297409;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    // castView throws if the found view is not a CircleImageView.
    target.myAvatar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    view2131296807 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, keep and listen steps repeat for each of the remaining seven rows, and
    // every listener goes to the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.user_nickname, "field 'userNickname' and method 'onViewClicked'");
    target.userNickname = Utils.castView(view, R.id.user_nickname, "field 'userNickname'", TextLay.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex, "field 'userSex' and method 'onViewClicked'");
    target.userSex = Utils.castView(view, R.id.user_sex, "field 'userSex'", TextLay.class);
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_birthday, "field 'userBirthday' and method 'onViewClicked'");
    target.userBirthday = Utils.castView(view, R.id.user_birthday, "field 'userBirthday'", TextLay.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_country, "field 'userCountry' and method 'onViewClicked'");
    target.userCountry = Utils.castView(view, R.id.user_country, "field 'userCountry'", TextLay.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_hobby, "field 'userHobby' and method 'onViewClicked'");
    target.userHobby = Utils.castView(view, R.id.user_hobby, "field 'userHobby'", TextLay.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_label, "field 'userLabel' and method 'onViewClicked'");
    target.userLabel = Utils.castView(view, R.id.user_label, "field 'userLabel'", TextLay.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign, "field 'userSign' and method 'onViewClicked'");
    target.userSign = Utils.castView(view, R.id.user_sign, "field 'userSign'", TextLay.class);
    view2131297409 = view;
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
    // target is read and then cleared first, so a second call throws IllegalStateException instead
    // of working on a null target.
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.myAvatar = null;
    target.userNickname = null;
    target.userSex = null;
    target.userBirthday = null;
    target.userCountry = null;
    target.userHobby = null;
    target.userLabel = null;
    target.userSign = null;

    // The anonymous listeners capture target, so detaching them also drops the views' references
    // back to the activity.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
  }
}
