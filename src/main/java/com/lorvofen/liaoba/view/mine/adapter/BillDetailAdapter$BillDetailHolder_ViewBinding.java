/*
 * Fills the type, time and money text views of a bill-detail row holder from its item view, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs its constructor, and unbind may run only once.
 */
package com.lorvofen.liaoba.view.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;

public class BillDetailAdapter$BillDetailHolder_ViewBinding implements Unbinder {
  private BillDetailAdapter.BillDetailHolder target;

  @UiThread
  public BillDetailAdapter$BillDetailHolder_ViewBinding(BillDetailAdapter.BillDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the row layout lacks that id or the
    // view there isn't a TextView.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailAdapter.BillDetailHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.money = null;
  }
}
