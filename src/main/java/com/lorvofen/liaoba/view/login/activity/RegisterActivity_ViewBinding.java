/*
 * Connects RegisterActivity's five view fields to views found by id under a given root, and routes
 * clicks on the code and next buttons to onViewClicked. unbind reverses this by clearing the
 * fields and detaching both listeners, and it may run only once.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the code button's listener; the field below does the same for
   * the next button.
   */
  private View view2131297123;

  private View view2131297125;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, naming the quoted
    // field in the message.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerGetCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.registerGetCode, "field 'getCode'", Button.class);
    view2131297123 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.registerCode, "field 'code'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
    target.registerNext = Utils.castView(view, R.id.register_next, "field 'registerNext'", Button.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.getCode = null;
    target.code = null;
    target.registerPassword = null;
    target.registerNext = null;

    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
  }
}
