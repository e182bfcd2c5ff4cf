/*
 * Lets the user edit the chat room password. The input is prefilled from the current room info. On
 * submit the trimmed text goes to the OnResult callback only when it differs from the stored
 * password. Both buttons close the dialog, and getView returns null, so no presenter view is
 * attached.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

public class ChatRoomPasswordSetDialog extends BaseMvpDialogView {
    @BindView(R.id.input_edit)
    AppCompatEditText inputEdit;
    /**
     * Receives the new password; when it is null, submit only closes the dialog.
     */
    private OnResult<String> onResult;

    public ChatRoomPasswordSetDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        // Shown as a dialog styled with chat_room_dialog_normal.
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_password_set, contentContainer));
        // ChatRoomManager must already hold room info when the layout is inflated, or this line
        // throws a NullPointerException.
        inputEdit.setText(ChatRoomManager.getInstance().getRoomInfo().getPassword());
    }

    @Override
    protected void onEvent() {

    }

    public void setOnResult(OnResult<String> onResult) {
        this.onResult = onResult;
    }

    @OnClick({R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel needs no action of its own because the dismiss after the switch closes the
            // dialog.
            case R.id.cancel:

                break;
            case R.id.submit:
                String pa = inputEdit.getText().toString().trim();
                if (onResult != null) {
                    // Compares trimmed input with the stored password. For example, a stored
                    // "1234" and an input of " 1234 " match, so no callback fires. Clearing the
                    // field while a password is set reports an empty string.
                    if (!pa.equals(ChatRoomManager.getInstance().getRoomInfo().getPassword())) {
                        onResult.onResult(inputEdit.getText().toString().trim());
                    }
                }
                break;
        }
        // Runs for both buttons, including a submit that produced no callback.
        dismiss();
    }
}
