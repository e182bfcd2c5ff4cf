/*
 * Looks up the avatar, nickname, time and remove views of a blacklist row and stores them in the
 * holder. It later sets those four fields back to null. ButterKnife.bind in the holder's
 * constructor reaches this class by name.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackAdapter$BlackHolder_ViewBinding implements Unbinder {
  private BlackAdapter.BlackHolder target;

  @UiThread
  public BlackAdapter$BlackHolder_ViewBinding(BlackAdapter.BlackHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView and remove an ImageView. A missing id or a wrong view
    // class raises an error naming the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackAdapter.BlackHolder target = this.target;
    // Nulling target first turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.remove = null;
  }
}
