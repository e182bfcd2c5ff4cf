/*
 * Lets an operator choose how long a member is kicked out of the room and returns the expiry as a
 * time value. The radio group listener recomputes the time field whenever the selection changes,
 * taking TimeUtil.getNowUnixTime() divided by 1000 and adding an offset in seconds. onEvent then
 * checks the first option to set a default. Submit passes time to the listener given to
 * setListener and closes the dialog, while cancel only closes it.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

/**
 * 踢出房间的时间选择器
 */
public class ChatRoomKillOutOfRoomPickerView extends BaseMvpDialogView {


    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Receives the computed expiry when the user confirms.
     */
    public interface OnKillOutOfRoomCheckListener {
        void onTimeChecked(long time);
    }

    private OnKillOutOfRoomCheckListener listener;

    public void setListener(OnKillOutOfRoomCheckListener listener) {
        this.listener = listener;
    }

    //根据不同的选项，切换不同的时间
    private long time = TimeUtil.getNowUnixTime() / 1000 + 300;

    public ChatRoomKillOutOfRoomPickerView(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_kill_out_of_room_picker, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onEvent() {
        // Each branch reads the clock again, so the expiry counts from the moment of selection
        // rather than from when the dialog opened. The offsets are 300, 86,400, 259,200, 2,592,000
        // and 315,360,000 seconds, and all of them fit in an int. For example, if the clock
        // divided by 1000 gives 1,000,000, kill_twenty_four_hours yields 1,086,400.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.kill_twenty_five_minutes:
                    time = TimeUtil.getNowUnixTime() / 1000 + 300;
                    break;
                case R.id.kill_twenty_four_hours:
                    time = TimeUtil.getNowUnixTime() / 1000 + 3600 * 24;
                    break;
                case R.id.kill_seventy_hours:
                    time = TimeUtil.getNowUnixTime() / 1000 + 3600 * 24 * 3;
                    break;
                case R.id.kill_thirty_day:
                    time = TimeUtil.getNowUnixTime() / 1000 + 3600 * 24 * 30;
                    break;
                case R.id.kill_forever:
                    time = TimeUtil.getNowUnixTime() / 1000 + 3600 * 24 * 365 * 10;
                    break;
                default:
                    break;
            }
        });
        // Sets the default selection after the listener is attached. When this changes the checked
        // id, the listener above also runs and refreshes time.
        radioGroup.check(R.id.kill_twenty_five_minutes);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    /**
     * A listener is optional; without one, submit still closes the dialog but reports nothing.
     */
    @OnClick({R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.submit:
                // A negative value shows a hint toast and leaves the dialog open.
                if (time < 0) {
                    LogUtil.toast(context, R.string.chat_room_operation_kill_out_of_room_hint);
                    return;
                }
                if (listener != null) {
                    listener.onTimeChecked(time);
                }
                dismiss();
                break;
        }
    }
}
