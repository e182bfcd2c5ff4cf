/*
 * ButterKnife binding for LoginActivity that fills its five view fields from the layout and clears
 * them in unbind. No click listeners are bound here, because the activity sets its own in
 * initView.
 */
package com.lorvofen.liaoba.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // type.
    target.login = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'login'", Button.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.loginAccount, "field 'account'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.loginPwd, "field 'pwd'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'register'", TextView.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.loginForget, "field 'forget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.account = null;
    target.pwd = null;
    target.register = null;
    target.forget = null;
  }
}
