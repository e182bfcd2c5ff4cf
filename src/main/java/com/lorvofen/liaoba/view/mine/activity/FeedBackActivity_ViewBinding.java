/*
 * Finds the six views of FeedBackActivity under a root view: two text fields, the category grid,
 * the photo view and two buttons. No click listeners are attached here, because the activity sets
 * them in onEvent. unbind therefore only has to null the fields, and it throws if called a second
 * time.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the activity window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, and the message names
    // the field.
    target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feed_back_content, "field 'feedBackContent'", AppCompatEditText.class);
    target.feedBackContact = Utils.findRequiredViewAsType(source, R.id.feed_back_contact, "field 'feedBackContact'", AppCompatEditText.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.feed_back_type_list, "field 'typeList'", RecyclerView.class);
    target.feedBackImg = Utils.findRequiredViewAsType(source, R.id.feed_back_img, "field 'feedBackImg'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
    target.enterServiceRoom = Utils.findRequiredViewAsType(source, R.id.enter_service_room, "field 'enterServiceRoom'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackContent = null;
    target.feedBackContact = null;
    target.typeList = null;
    target.feedBackImg = null;
    target.confirm = null;
    target.enterServiceRoom = null;
  }
}
