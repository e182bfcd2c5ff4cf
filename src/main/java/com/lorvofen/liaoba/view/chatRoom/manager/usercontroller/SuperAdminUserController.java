/*
 * Adds room-owner behaviour on top of the admin controller. Member-management and
 * room-configuration actions check on every call that the current user id equals the room's
 * creator id, and either do nothing or fall back to the admin behaviour when it does not. Menu
 * picks reach this class through the base class listener, which calls the overridable room methods
 * here. Each of these opens a screen or dialog, or posts a ChatRoomSeatOperationEvents or
 * ChatRoomInfoSetEvents for an EventBus subscriber to carry out. toMore builds the owner's "more"
 * menu, using the same creator test to pick owner items or the generic list.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;
import android.content.Intent;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomSettingActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomThemesActivity;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomInfoSetEvents;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomSeatOperationEvents;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomPasswordSetDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomSuperManagerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用： 房主
 */

public class SuperAdminUserController extends AdminUserController {

    private boolean isCreator = false;

    public SuperAdminUserController(Activity activity) {
        super(activity);
    }

    /**
     * Recomputed on each call, so it follows room changes. The emptiness test comes first, so
     * getRoomInfo() is only read once a room is present.
     */
    private boolean isCreator() {
        return ChatRoomManager.getInstance().isChatRoomNotEmpty() && ChatRoomManager.getInstance().getRoomInfo().getCreater().equals(Util.getId());
    }

    @Override
    public UserPermission getUserPermission() {
        // Passed by the detail-dialog builders as the permission, which decides which actions the
        // dialog offers.
        return UserPermission.SUPER_ADMIN;
    }

    @Override
    public void toSeat(ChatRoomMember chatRoomMember, int position) {
        super.toSeat(chatRoomMember, position);
    }

    @Override
    public void toUser(ChatRoomUser user) {
        super.toUser(user);
    }

    @Override
    public void closeOtherMic(ChatRoomUser user, int seat) {
        super.closeOtherMic(user, seat);
    }

    /**
     * Left empty, so when UserController.openMic routes a non-self user here, nothing happens
     * beyond the inherited openMic step it runs first.
     */
    @Override
    public void openOtherMic(ChatRoomUser user, int seat) {
    }

    @Override
    public void inviteToUpSeat(ChatRoomUser user, int position) {
        // A super admin who is not the creator gets no invitation and no feedback.
        if (isCreator())
            super.inviteToUpSeat(user, position);
    }

    @Override
    public void memberControl(ChatRoomUser user) {
        if (isCreator())
            super.memberControl(user);
    }

    @Override
    public void memberControlSetAdmin(ChatRoomUser user) {
        // Seat -1 marks that the operation concerns no seat; the subscriber does the actual role
        // change.
        if (isCreator())
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.MEMBER_CONTROL_AUTH_ADMIN, user, -1));
    }

    @Override
    public void memberControlSetMember(ChatRoomUser user) {
        if (isCreator())
            super.memberControlSetMember(user);
    }

    @Override
    public void memberControlAuthCancel(ChatRoomUser user) {
        // Same pattern as granting admin; only the creator can revoke.
        if (isCreator())
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL, user, -1));
    }

    @Override
    public void roomSuperManager() {
        ChatRoomSuperManagerDialog chatRoomSuperManagerDialog = new ChatRoomSuperManagerDialog(context);
        // Only three results map to a confirmation hint; any other operation leaves the hint at 0
        // and is dropped.
        chatRoomSuperManagerDialog.setOnResult((ChatRoomOperation chatRoomOperation) -> {
            // 0 serves as the "no hint" marker, since Android never assigns 0 as a resource id.
            int hintResId = 0;
            switch (chatRoomOperation) {
                case SUPER_ROOM_FIRST:
                    hintResId = R.string.chat_room_operation_put_the_room_first_hint;
                    break;
                case SUPER_ROOM_LOCK:
                    hintResId = R.string.chat_room_operation_super_lock_the_room_hint;
                    break;
                case ROOM_CLOSURE:
                    hintResId = R.string.chat_room_operation_closure_room_hint;
                    break;
                default:
                    break;
            }
            if (hintResId != 0) {
                // The event carries the operation chosen in the dialog and is posted only when the
                // user confirms the tip; the callback's string is ignored.
                DialogUtil.showDarkThemeTip(context, context.getString(hintResId), (String str) -> EventBus.getDefault().post(new ChatRoomSeatOperationEvents(chatRoomOperation)));
            }
        });
        chatRoomSuperManagerDialog.show();
    }

    @Override
    public void roomClosure() {
        // Unlike theme, password and settings, this path has no creator check.
        DialogUtil.showDarkThemeTip(context, context.getString(R.string.chat_room_operation_closure_room_hint), (String str) -> EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.ROOM_CLOSURE)));
    }

    @Override
    public void roomTheme() {
        if (!isCreator()) {
            return;
        }
        // Starting an activity from one that is finishing is avoided.
        if (!context.isFinishing())
            context.startActivity(new Intent(context, ChatRoomThemesActivity.class));
    }

    @Override
    public void roomPassword() {
        if (!isCreator()) {
            return;
        }
        ChatRoomPasswordSetDialog chatRoomPasswordSetDialog = new ChatRoomPasswordSetDialog(context);
        // The entered password is forwarded as a PASSWORD info-set event; the subscriber applies
        // it.
        chatRoomPasswordSetDialog.setOnResult((String pwd) -> EventBus.getDefault().post(new ChatRoomInfoSetEvents(ChatRoomOperation.PASSWORD, pwd)));
        chatRoomPasswordSetDialog.show();
    }

    @Override
    public void roomSetting() {
        if (!isCreator()) {
            return;
        }
        // Settings open only when room info exists, which the screen receives as its argument.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null)
            ChatRoomSettingActivity.start(context, ChatRoomManager.getInstance().getRoomInfo());
    }

    @Override
    public void toMore() {
        // The owner menu always starts with SUPER_ROOM_MANAGER, then a mute toggle that offers the
        // opposite of the current state: muted gives ROOM_MUTE_CLOSE, which the base listener
        // turns into roomMute(false).
        List<ChatRoomOperation> operationList = new ArrayList<>();
        operationList.add(ChatRoomOperation.SUPER_ROOM_MANAGER);
        if (ChatRoomManager.getInstance().getCf().isMute())
            operationList.add(ChatRoomOperation.ROOM_MUTE_CLOSE);
        else
            operationList.add(ChatRoomOperation.ROOM_MUTE_OPEN);
        // getToMoreOperations here always returns a list, so this block always runs.
        if (getToMoreOperations() != null) {
            // Inline form of isCreator(). A non-creator gets MEMBER, REPORT, SHARE. For a creator
            // in a muted room the menu becomes SUPER_ROOM_MANAGER, ROOM_MUTE_CLOSE, THEME, MEMBER,
            // PASSWORD, SETTING, SHARE, with no REPORT.
            if (
                    !ChatRoomManager.getInstance().isChatRoomNotEmpty()
                            ||
                            !ChatRoomManager.getInstance().getRoomInfo().getCreater().equals(Util.getId())
            ) {
                operationList.addAll(getToMoreOperations());
            } else {
                operationList.add(ChatRoomOperation.THEME);
                operationList.add(ChatRoomOperation.MEMBER);
                operationList.add(ChatRoomOperation.PASSWORD);
                operationList.add(ChatRoomOperation.SETTING);
                operationList.add(ChatRoomOperation.SHARE);
            }
        }
        // showDialog ties the menu to seat -1, so seat actions in the base listener are skipped.
        showDialog(operationList.toArray(new ChatRoomOperation[operationList.size()]));
    }

    @Override
    public List<ChatRoomOperation> getToMoreOperations() {
        List<ChatRoomOperation> list = new ArrayList<>();
        list.add(ChatRoomOperation.MEMBER);
        list.add(ChatRoomOperation.REPORT);
        list.add(ChatRoomOperation.SHARE);
        return list;
    }
}
