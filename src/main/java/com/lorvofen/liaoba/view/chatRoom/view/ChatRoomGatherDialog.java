/*
 * Shows a small menu for gathering people into the chat room. A fans option is offered to
 * everyone, and a members option appears only for the room's creator. Each option closes this menu
 * and opens ChatRoomGatherEditDialog with a mode number: 1 for fans, 2 for members. onEvent
 * registers nothing.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

/**
 * @Description: 聊天室需要聚众功能的弹窗
 */
public class ChatRoomGatherDialog extends BaseMvpDialogView {
    @BindView(R.id.gather_member)
    TextView gatherMember;
    @BindView(R.id.gather_fans)
    TextView gatherFans;

    public ChatRoomGatherDialog(Context context) {
        super(context);
    }

    @Override
    protected void initOptions() {
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_gather_dialog, contentContainer));
        // Without a current room config no listeners are set, so neither option responds to taps.
        if (ChatRoomManager.getInstance() == null || ChatRoomManager.getInstance().getCf() == null) {
            return;
        }

        // Permission is read once, when the layout is built, so a change while the menu is open is
        // not reflected.
        if (ChatRoomManager.getInstance().getCf().getPermission() == UserPermission.CREATOR) {
            //只有房主才能聚众会员
            gatherMember.setVisibility(View.VISIBLE);
            gatherMember.setOnClickListener(v -> {
                dismiss();
                new ChatRoomGatherEditDialog(context, 2).show();
            });
        } else {
            gatherMember.setVisibility(View.GONE);
        }

        // The fans option does not depend on permission.
        gatherFans.setOnClickListener(v -> {
            dismiss();
            new ChatRoomGatherEditDialog(context, 1).show();
        });
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
