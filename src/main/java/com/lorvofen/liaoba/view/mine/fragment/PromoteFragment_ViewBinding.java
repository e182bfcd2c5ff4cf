/*
 * Connects PromoteFragment's two count labels, withdrawal button and two images to their layout
 * ids. The constructor assigns each found view to the fragment field. unbind clears the fragment
 * reference and every field, and it throws if called twice.
 */
package com.lorvofen.liaoba.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class PromoteFragment_ViewBinding implements Unbinder {
  private PromoteFragment target;

  @UiThread
  public PromoteFragment_ViewBinding(PromoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // field name labels that error.
    target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", TextView.class);
    target.earnCount = Utils.findRequiredViewAsType(source, R.id.earn_count, "field 'earnCount'", TextView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", AppCompatButton.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteFragment target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCount = null;
    target.earnCount = null;
    target.withdrawal = null;
    target.img1 = null;
    target.img2 = null;
  }
}
