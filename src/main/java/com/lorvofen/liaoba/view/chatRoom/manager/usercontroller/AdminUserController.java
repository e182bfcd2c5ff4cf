/*
 * Admin role controller. Seat and member actions are not carried out here; they are posted as
 * ChatRoomSeatOperationEvents on the default EventBus for a subscriber to handle. Tapping an empty
 * or closed seat builds a menu of allowed operations and shows it through showDialogWithSeat.
 * Kicking someone out of the room and changing roles first open a picker and post only after the
 * user chooses. Anything not overridden keeps the member behaviour.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomSeatOperationEvents;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomKillOutOfRoomPickerView;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMemberControlPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：管理员。可管理麦位、闭麦、抱上/抱下麦、成员角色和踢出房间
 */
public class AdminUserController extends MemberUserController {

    public AdminUserController(Activity activity) {
        super(activity);
    }

    @Override
    public UserPermission getUserPermission() {
        return UserPermission.ADMIN;
    }

    /**
     * 空麦位：上麦（自己不在麦上时）、封麦、锁麦/解锁
     */
    @Override
    protected void onEmptyClick(ChatRoomMember chatRoomMember, int position, boolean isSeat) {
        // Menu order: UP_SEAT, only when the flag is false, then CLOSE_SEAT, then lock or unlock.
        // Example: flag false with seat_voice_status 1 gives UP_SEAT, CLOSE_SEAT, MIC_UNLOCK.
        List<ChatRoomOperation> operations = new ArrayList<>();
        if (!isSeat)
            operations.add(ChatRoomOperation.UP_SEAT);
        operations.add(ChatRoomOperation.CLOSE_SEAT);
        // seat_voice_status 1 is treated as locked, so unlock is offered; a null member or any
        // other value offers lock.
        operations.add(chatRoomMember != null && chatRoomMember.getSeat_voice_status() == 1 ? ChatRoomOperation.MIC_UNLOCK : ChatRoomOperation.MIC_LOCK);
        // Converted to an array to fit the varargs parameter; the menu keeps the order of the
        // list.
        showDialogWithSeat(position, operations.toArray(new ChatRoomOperation[operations.size()]));
    }

    /**
     * 已封的麦位：解封
     */
    @Override
    protected void onCloseClick(ChatRoomMember chatRoomMember, int position) {
        showDialogWithSeat(position, ChatRoomOperation.OPEN_SEAT);
    }

    @Override
    public void openSeat(int seatPosition) {
        // Seat-only operations carry a null user and target just the position.
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.OPEN_SEAT, null, seatPosition));
    }

    @Override
    public void closeSeat(int seatPosition) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.CLOSE_SEAT, null, seatPosition));
    }

    @Override
    public void lockSeatMic(int seatPosition, boolean isLock) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(isLock ? ChatRoomOperation.MIC_LOCK : ChatRoomOperation.MIC_UNLOCK, null, seatPosition));
    }

    @Override
    public void openOtherMic(ChatRoomUser user, int seat) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.OPEN_MIC, user, seat));
    }

    @Override
    public void closeOtherMic(ChatRoomUser user, int seat) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.CLOSE_MIC, user, seat));
    }

    @Override
    public void inviteToUpSeat(ChatRoomUser user, int position) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.INVITE_TO_UP_SEAT, user, position));
    }

    @Override
    public void killOutOfSeat(ChatRoomUser user, int seat) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.KILL_OUT_OF_SEAT, user, seat));
    }

    @Override
    public void killOutOfRoom(ChatRoomUser user) {
        // The picker needs a live activity, so this returns silently when the activity is missing
        // or finishing.
        if (context == null || context.isFinishing()) {
            return;
        }
        ChatRoomKillOutOfRoomPickerView pickerView = new ChatRoomKillOutOfRoomPickerView(context);
        // The chosen time is attached to the event; this event is built without a seat position.
        pickerView.setListener(time -> {
            ChatRoomSeatOperationEvents events = new ChatRoomSeatOperationEvents(ChatRoomOperation.KILL_OUT_OF_ROOM, user);
            events.setKillOfTime(time);
            EventBus.getDefault().post(events);
        });
        pickerView.show();
    }

    @Override
    public void memberControl(ChatRoomUser user) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // The picker is given this controller's role, which is CREATOR when a
        // CreatorUserController calls it. Choices other than the three role changes are ignored.
        new ChatRoomMemberControlPickerView(context).showMemberControl(getUserPermission(), operation -> {
            switch (operation) {
                case MEMBER_CONTROL_AUTH_ADMIN:
                    memberControlSetAdmin(user);
                    break;
                case MEMBER_CONTROL_AUTH_MEMBER:
                    memberControlSetMember(user);
                    break;
                case MEMBER_CONTROL_AUTH_CANCEL:
                    memberControlAuthCancel(user);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void memberControlSetAdmin(ChatRoomUser user) {
        // Role changes carry -1 as the seat position because no seat is involved.
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.MEMBER_CONTROL_AUTH_ADMIN, user, -1));
    }

    @Override
    public void memberControlSetMember(ChatRoomUser user) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.MEMBER_CONTROL_AUTH_MEMBER, user, -1));
    }

    @Override
    public void memberControlAuthCancel(ChatRoomUser user) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL, user, -1));
    }
}
