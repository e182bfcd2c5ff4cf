/*
 * Lets the user pick 5 or 10 seats for the room. show(currentSeatNum) preselects the matching
 * radio button. The radio group keeps selectCount in step with the checked button. Submit reports
 * selectCount through OnResult and then closes, and cancel only closes.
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

public class ChatRoomSeatNumSetDialog extends BaseMvpDialogView {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.count5)
    RadioButton count5;
    @BindView(R.id.count10)
    RadioButton count10;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Only 5 or 10 is ever assigned; 5 is the default and the fallback.
     */
    private int selectCount = 5;
    private OnResult<Integer> onResult;

    public ChatRoomSeatNumSetDialog(Context context) {
        super(context);

    }

    public void setOnResult(OnResult<Integer> onResult) {
        this.onResult = onResult;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void initOptions() {
        // Writes into the existing mPickerOptions instead of creating one, so it must already be
        // non-null when initOptions runs.
        mPickerOptions .isDialog = true;
        mPickerOptions .dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_set_seat_number, contentContainer));
    }

    @Override
    protected void onEvent() {
        // Maps the checked button id to a seat count; any other id leaves selectCount unchanged.
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.count10:
                    selectCount=10;
                    break;
                case R.id.count5:
                    selectCount=5;
                    break;
            }
        });
        cancel.setOnClickListener(view -> {
            dismiss();
        });
        submit.setOnClickListener(view -> {
            // With no callback set, submit does nothing and the dialog stays open.
            if (onResult != null) {
                onResult.onResult(selectCount);
                dismiss();
            }
        });
    }

    public void show(int currentSeatNum) {
        super.show();
        // Any count other than 5 or 10 falls back to 5; for example, show(8) checks count5 and
        // sets selectCount to 5. A check change may also reach the group listener, which then sets
        // the same value.
        switch (currentSeatNum) {
            case 5:
                selectCount =5;
                count5.setChecked(true);
                break;
            case 10:
                selectCount =10;
                count10.setChecked(true);
                break;
            default:
                selectCount =5;
                count5.setChecked(true);
                break;
        }

    }
}
