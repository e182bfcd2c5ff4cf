/*
 * Binds ChatRoomSettingActivity's fields to views in its layout and wires seven rows to
 * onViewClicked. The constructor looks up each view by id and fails on a view that is missing or
 * of the wrong type. It stores the clickable views and gives each a listener that forwards to the
 * activity; unbind undoes all of this. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops further clicks until the main thread has run the
 * re-enable step posted by the previous click.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baseuilib.SwitchButton;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;

public class ChatRoomSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private ChatRoomSettingActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View chatRoomAvatarView;
    private View chatRoomNameView;
    private View chatRoomNoticeView;
    private View chatRoomTypeView;
    private View seatNumberView;
    private View diceCountView;
    private View chatRoomBlackListView;

    @UiThread
    public ChatRoomSettingActivity_ViewBinding(ChatRoomSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatRoomSettingActivity_ViewBinding(final ChatRoomSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // the declared type. Each message includes the given field and method description.
        view = Utils.findRequiredView(source, R.id.chat_room_avatar, "field 'chatRoomAvatar' and method 'onViewClicked'");
        target.chatRoomAvatar = Utils.castView(view, R.id.chat_room_avatar, "field 'chatRoomAvatar'", ShapeImageView.class);
        chatRoomAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id to choose the action.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_name, "field 'chatRoomName' and method 'onViewClicked'");
        target.chatRoomName = Utils.castView(view, R.id.chat_room_name, "field 'chatRoomName'", TextLay.class);
        chatRoomNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_notice, "field 'chatRoomNotice' and method 'onViewClicked'");
        target.chatRoomNotice = Utils.castView(view, R.id.chat_room_notice, "field 'chatRoomNotice'", TextLay.class);
        chatRoomNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_type, "field 'chatRoomType' and method 'onViewClicked'");
        target.chatRoomType = Utils.castView(view, R.id.chat_room_type, "field 'chatRoomType'", TextLay.class);
        chatRoomTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_seat_number, "field 'seatNumber' and method 'onViewClicked'");
        target.seatNumber = Utils.castView(view, R.id.chat_room_seat_number, "field 'seatNumber'", TextLay.class);
        seatNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_dice_count, "field 'diceCount' and method 'onViewClicked'");
        target.diceCount = Utils.castView(view, R.id.chat_room_dice_count, "field 'diceCount'", TextLay.class);
        diceCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four switches only get field assignments here, because their change listeners are
        // set in the activity's onEvent.
        target.chatRoomTouristUpSeat = Utils.findRequiredViewAsType(source, R.id.chat_room_tourist_up_seat, "field 'chatRoomTouristUpSeat'", SwitchButton.class);
        target.chatRoomTouristSendText = Utils.findRequiredViewAsType(source, R.id.chat_room_tourist_send_text, "field 'chatRoomTouristSendText'", SwitchButton.class);
        target.chatRoomTouristSendImg = Utils.findRequiredViewAsType(source, R.id.chat_room_tourist_send_img, "field 'chatRoomTouristSendImg'", SwitchButton.class);
        target.chatRoomFistOnSeta = Utils.findRequiredViewAsType(source, R.id.chat_room_finger_game_only_on_seat, "field 'chatRoomFistOnSeta'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.chat_room_black_list, "field 'chatRoomBlackList' and method 'onViewClicked'");
        target.chatRoomBlackList = Utils.castView(view, R.id.chat_room_black_list, "field 'chatRoomBlackList'", TextLay.class);
        chatRoomBlackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clears the activity's view fields and the click listeners, so the views no longer refer back
     * to the activity. A second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChatRoomSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call throws even if a step below
        // fails.
        this.target = null;

        target.chatRoomAvatar = null;
        target.chatRoomName = null;
        target.chatRoomNotice = null;
        target.chatRoomType = null;
        target.seatNumber = null;
        target.diceCount = null;
        target.chatRoomTouristUpSeat = null;
        target.chatRoomTouristSendText = null;
        target.chatRoomTouristSendImg = null;
        target.chatRoomFistOnSeta = null;
        target.chatRoomBlackList = null;

        // Listeners are removed before the stored references are dropped, because these fields are
        // the only handle left to those views.
        chatRoomAvatarView.setOnClickListener(null);
        chatRoomAvatarView = null;
        chatRoomNameView.setOnClickListener(null);
        chatRoomNameView = null;
        chatRoomNoticeView.setOnClickListener(null);
        chatRoomNoticeView = null;
        chatRoomTypeView.setOnClickListener(null);
        chatRoomTypeView = null;
        seatNumberView.setOnClickListener(null);
        seatNumberView = null;
        diceCountView.setOnClickListener(null);
        diceCountView = null;
        chatRoomBlackListView.setOnClickListener(null);
        chatRoomBlackListView = null;
    }
}
