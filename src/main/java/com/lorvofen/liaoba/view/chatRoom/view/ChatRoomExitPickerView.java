/*
 * Shows a dialog with two choices, minimize the chat room or exit it. The constructor sets its own
 * dialog options and then builds the view. Each choice closes the dialog and posts a
 * ChatRoomEventSmallAndExit on the default EventBus: (true, false) for minimize and (false, true)
 * for exit. Some subscriber elsewhere has to act on the event.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomEventSmallAndExit;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BasePickerView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomExitPickerView extends BasePickerView {

    public ChatRoomExitPickerView(Context context) {
        super(context);
        mPickerOptions = new PickerOptions();
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_exit;
        initView(context);
    }


    private void initView(Context context) {

        // The base-class setup steps run before the layout is inflated into contentContainer.
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_room_exit_picker, contentContainer);
        LinearLayout chat_room_small = view.findViewById(R.id.chat_room_small);
        LinearLayout chat_room_exit = view.findViewById(R.id.chat_room_exit);
        chat_room_small.setOnClickListener(v -> {
            // The dialog closes before the event is posted, so it is gone before any subscriber
            // reacts.
            dismiss();
            EventBus.getDefault().post(new ChatRoomEventSmallAndExit(true, false));
        });
        chat_room_exit.setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new ChatRoomEventSmallAndExit(false, true));
        });

    }


}
