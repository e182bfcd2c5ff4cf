/*
 * Lets the user choose a dice count of 1, 3 or 5 from radio buttons and hands the choice to an
 * OnResult callback. show(count) checks the button for the current count, the radio listener keeps
 * selectCount in step with the checked button, and submit passes selectCount to the callback and
 * closes the dialog. setOnResult should be called before the user submits, or submit does nothing.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

public class ChatRoomDiceCountSetDialog extends BaseMvpDialogView {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.count1)
    RadioButton count1;
    @BindView(R.id.count3)
    RadioButton count3;
    @BindView(R.id.count5)
    RadioButton count5;

    /**
     * Receives the chosen count; it is null until setOnResult is called.
     */
    private OnResult<Integer> onResult;

    public void setOnResult(OnResult<Integer> onResult) {
        this.onResult = onResult;
    }

    public ChatRoomDiceCountSetDialog(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        // Shown as a dialog using the chat-room normal dialog style.
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_dice_count, contentContainer));
    }

    /**
     * Stays 1 when no button has been checked yet.
     */
    private int selectCount = 1;
    @Override
    protected void onEvent() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // An id other than the three buttons leaves selectCount unchanged.
            switch (checkedId) {
                case R.id.count1:
                    selectCount = 1;
                    break;
                case R.id.count3:
                    selectCount = 3;
                    break;
                case R.id.count5:
                    selectCount = 5;
                    break;
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // Without a callback, submit neither reports nor dismisses, and the dialog stays open.
            if (onResult != null) {
                onResult.onResult(selectCount);
                dismiss();
            }
        });
    }

    /**
     * The view is shown before a button is checked. setChecked also fires the radio listener,
     * which writes the same value again. Any count other than 3 or 5 falls back to 1; for example,
     * show(2) checks count1.
     */
    public void show(int count) {
        super.show();
        switch (count) {
            case 1:
                selectCount = 1;
                count1.setChecked(true);
                break;
            case 3:
                selectCount = 3;
                count3.setChecked(true);
                break;
            case 5:
                selectCount = 5;
                count5.setChecked(true);
                break;
            default:
                selectCount = 1;
                count1.setChecked(true);
                break;
        }
    }


    @Override
    protected BaseView getView() {
        // No BaseView is supplied; the class uses raw type arguments and never touches a
        // presenter.
        return null;
    }
}
