/*
 * Dialog that takes a text from the user and asks the presenter to gather either seat members or
 * fans for the current chat room, depending on the type passed in. The constructor stores the type
 * and then wires the title and buttons. Submit checks the input and calls the presenter. On
 * success the contract callback gatherSuccess toasts, posts a system message naming the user to
 * the room and closes the dialog, while showErrorWithStatus only toasts the message it gets. Any
 * type other than gather_member is handled as fans throughout.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomGatherEditLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomGatherPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGatherEditContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

public class ChatRoomGatherEditDialog extends BaseMvpDialogView<ChatRoomGatherEditLogic, ChatRoomGatherPresenterImp> implements ChatRoomGatherEditContract.View {

    /**
     * Type values passed to the constructor and on to the presenter; only gather_member is tested,
     * so 1 and any other number take the fans branch.
     */
    public static final int gather_member = 2;
    public static final int gather_fans = 1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.input_edit)
    AppCompatEditText inputEdit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;

    private int type;

    public ChatRoomGatherEditDialog(Context context, int type) {
        super(context);
        this.type = type;
        // Must run after type is assigned, since the title text is chosen from it.
        init();
    }

    @Override
    protected void initOptions() {
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_gather_edit_dialog, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onEvent() {

    }

    private void init() {
        if (type == gather_member) {
            title.setText(R.string.chat_room_gather_member);
        } else {
            title.setText(R.string.chat_room_gather_fans);
        }
        cancel.setOnClickListener(view -> dismiss());
        submit.setOnClickListener(view -> {
            gather();
        });
    }

    private void gather() {
        // An empty input shows the hint toast and sends nothing; input made only of spaces is not
        // empty and is sent as is.
        String content = inputEdit.getText().toString();
        if (content.isEmpty()) {
            LogUtil.toast(context, R.string.chat_room_gather_edit_hint);
            return;
        }
        // With no manager instance or no current room from getCf(), submit does nothing and the
        // dialog stays open.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null) {
            mPresenter.gather(type, ChatRoomManager.getInstance().getCf().getChatRoomId(), content);
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(context, msg);
    }

    @Override
    public void gatherSuccess() {
        LogUtil.toast(context, R.string.chat_room_gather_success_hint);
        // The system message goes out only if the room check passes; the dialog is dismissed in
        // either case.
        if (ChatRoomManager.getInstance().isChatRoomNotEmpty()) {
            if (type == gather_member) {
                ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getSystemTextContentMessage(StringFormatUtils.format(R.string.chat_room_gather_member_system_hint
                        , Util.getUserName())));
            } else {
                ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getSystemTextContentMessage(StringFormatUtils.format(R.string.chat_room_gather_fans_system_hint
                        , Util.getUserName())));
            }
        }
        dismiss();
    }
}
