/*
 * Connects the gift dialog's fields to views found by id and routes clicks on the recharge,
 * gift_num and ll_member_select views to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, which ignores a click that arrives right after another. The three
 * clickable views are kept in fields so that unbind can detach their listeners after nulling the
 * dialog's fields, and unbind may run only once.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.SpeedRecyclerView;

public class ChatRoomGiftDialog_ViewBinding implements Unbinder {
  private ChatRoomGiftDialog target;

  private View view2131297102;

  private View view2131296735;

  private View view2131296622;

  @UiThread
  public ChatRoomGiftDialog_ViewBinding(final ChatRoomGiftDialog target, View source) {
    this.target = target;

    View view;
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    // The untyped lookup is used because the same view also gets a click listener; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", SpeedRecyclerView.class);
    target.memberSelect = Utils.findRequiredViewAsType(source, R.id.member_select, "field 'memberSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_num, "field 'giftNum' and method 'onViewClicked'");
    target.giftNum = Utils.castView(view, R.id.gift_num, "field 'giftNum'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giftGive = Utils.findRequiredViewAsType(source, R.id.gift_give, "field 'giftGive'", TextView.class);
    target.seatMember = Utils.findRequiredViewAsType(source, R.id.seat_member, "field 'seatMember'", RecyclerView.class);
    target.giftNumSelect = Utils.findRequiredViewAsType(source, R.id.gift_num_select, "field 'giftNumSelect'", RecyclerView.class);
    // ll_member_select has no field in the dialog; it is looked up only for its click, and
    // view2131296735 holds it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_member_select, "method 'onViewClicked'");
    view2131296735 = view;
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
    ChatRoomGiftDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBalance = null;
    target.recharge = null;
    target.giftRecycler = null;
    target.memberSelect = null;
    target.giftNum = null;
    target.giftGive = null;
    target.seatMember = null;
    target.giftNumSelect = null;

    // Listeners are removed so the views no longer reach the dialog through onViewClicked.
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
