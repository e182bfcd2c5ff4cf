/*
 * Non-cancelable dialog that shows an invitation to join a room. It displays the inviter's avatar,
 * name and sex icon, the room name with its online count, and the message text. Views are bound
 * through ButterKnife in initLayoutViews. show() fills them, wires enter-room and ignore, and
 * starts a 5-second countdown that closes the dialog. dismiss() stops that countdown, so the
 * timer's finish cannot close the dialog a second time.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.GatherBroadcastMessage;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GratherReceiveDialog extends BaseMvpDialogView {

    /**
     * Message given at construction; show() reads all displayed values and the target room from
     * it.
     */
    private GatherBroadcastMessage gatherBroadcastMessage;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.input_edit)
    TextView inputEdit;
    @BindView(R.id.ignore)
    TextView ignore;
    @BindView(R.id.enter_room)
    TextView enterRoom;

    /**
     * Countdown for the current showing; dismiss() cancels it and sets it to null.
     */
    private CountDownTimer start;

    public GratherReceiveDialog(Context context, GatherBroadcastMessage gatherBroadcastMessage) {
        super(context);

        this.gatherBroadcastMessage = gatherBroadcastMessage;

    }

    @Override
    protected void initOptions() {
        // Shown as a dialog with its own style and cancelable switched off.
        mPickerOptions.isDialog = true;
        mPickerOptions.cancelable = false;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_gather_receive_dialog, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    public void show() {
        super.show();
        // Filling happens on every show, after the base class has displayed the dialog.
        init();
    }

    private void init() {
        // With a null message nothing is filled, no timer starts and neither button is wired.
        if (gatherBroadcastMessage == null) return;

        GlideApp.with(context).load(gatherBroadcastMessage.getAvatar()).into(userAvatar);
        userName.setText(StringFormatUtils.format(R.string.chat_room_gather_user_name, gatherBroadcastMessage.getUser_name()));
        userSex.setImageDrawable(Util.getSexIcon(gatherBroadcastMessage.getSex()));
        roomName.setText(StringFormatUtils.format(R.string.chat_room_gather_room_name, gatherBroadcastMessage.getRoom_name(), gatherBroadcastMessage.getOnline_number()));
        inputEdit.setText(gatherBroadcastMessage.getContent());

        enterRoom.setOnClickListener(view -> {
            // Already in a different room: finish that room's activity unless it is already
            // finishing, exit the manager, then enter the invited room.
            if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null
                    && !ChatRoomManager.getInstance().getCf().getChatRoomId().equals(gatherBroadcastMessage.getRoom_id())) {
                if (!ChatRoomManager.getInstance().getmContext().isFinishing())
                    ChatRoomManager.getInstance().getmContext().finish();
                ChatRoomManager.getInstance().exit();
                ChatRoomEnterUtil.enterRoom(context, gatherBroadcastMessage.getRoom_id(), gatherBroadcastMessage.getText_room(), gatherBroadcastMessage.getPassword());
            } else if (ChatRoomManager.getInstance() == null || ChatRoomManager.getInstance().getCf() == null) {
                ChatRoomEnterUtil.enterRoom(context, gatherBroadcastMessage.getRoom_id(), gatherBroadcastMessage.getText_room(), gatherBroadcastMessage.getPassword());
            }
        });

        // Runs 5000 ms with 1000 ms ticks. The label shows the remaining milliseconds divided by
        // 1000, truncated, so a tick at 4999 ms shows 4.
        start = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long l) {
                ignore.setText(StringFormatUtils.format(R.string.chat_room_gather_ignored, (l / 1000)));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        start.start();

        // Ignoring closes the dialog, which also stops the countdown.
        ignore.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Cancelling keeps a pending onFinish from calling dismiss again; setting the field to
        // null makes a second dismiss skip the cancel.
        if (start != null){
            start.cancel();
            start = null;
        }
        super.dismiss();
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onEvent() {

    }
}
