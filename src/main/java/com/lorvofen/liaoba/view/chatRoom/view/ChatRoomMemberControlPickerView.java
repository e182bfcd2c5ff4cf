/*
 * Shows a dialog with three member role options. Each option reports MEMBER_CONTROL_AUTH_ADMIN,
 * MEMBER_CONTROL_AUTH_MEMBER or MEMBER_CONTROL_AUTH_CANCEL through a listener. Callers open it
 * only through showMemberControl, which decides whether the admin option is visible, stores the
 * listener and shows the dialog. Every click closes the dialog first and only then reports the
 * operation.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

public class ChatRoomMemberControlPickerView extends BaseMvpDialogView implements View.OnClickListener {

    /**
     * 此获取管理字体只有在房间创建者才能看到，其它情况被屏蔽
     */
    private TextView admin;

    public interface OnChatRoomMemberControlPickerListener {
        void onMemberControl(ChatRoomOperation operation);
    }

    /**
     * Replaced on every showMemberControl call; it is null until the first call.
     */
    private OnChatRoomMemberControlPickerListener listener;

    public ChatRoomMemberControlPickerView(Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_member_control_picker, contentContainer);
        // admin is kept as a field because showMemberControl toggles its visibility. The other two
        // views only need their click listeners set here.
        admin = view.findViewById(R.id.chat_room_auth_admin);
        TextView member = view.findViewById(R.id.chat_room_auth_member);
        TextView cancel = view.findViewById(R.id.chat_room_auth_cancel);
        admin.setOnClickListener(this);
        member.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }


    /**
     * 此处只是为了显示不同操作，具体操作别处已经完成
     */
    public void showMemberControl(UserPermission permission, OnChatRoomMemberControlPickerListener listener) {
        // First rule: a CREATOR permission shows the admin option, and any other permission hides
        // it.
        if (permission == UserPermission.CREATOR) {
            admin.setVisibility(View.VISIBLE);
        } else {
            admin.setVisibility(View.GONE);
        }

        /**
         * 如果这个房间是我亲自创建的，那么也是可以获得管理权限
         */
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().isChatRoomNotEmpty() && ChatRoomManager.getInstance().getRoomInfo().getCreater().equals(Util.getId())) {
            // The second rule can only widen access. If a room is loaded and its creator id equals
            // Util.getId(), the option is shown even when the permission hid it above. For
            // example, a non-CREATOR permission for the user who created the room still shows the
            // admin option.
            admin.setVisibility(View.VISIBLE);
        }

        this.listener = listener;
        // The listener is stored before show, so the first click already reaches it.
        show();
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the null check closes the dialog on every click, even when no listener
        // was supplied.
        dismiss();
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.chat_room_auth_admin:
                listener.onMemberControl(ChatRoomOperation.MEMBER_CONTROL_AUTH_ADMIN);
                break;
            case R.id.chat_room_auth_member:
                listener.onMemberControl(ChatRoomOperation.MEMBER_CONTROL_AUTH_MEMBER);
                break;
            case R.id.chat_room_auth_cancel:
                listener.onMemberControl(ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL);
                break;
        }
    }
}
