/*
 * Base for the permission-specific controllers. It holds the host Activity, one reusable menu
 * picker and one reusable user-detail dialog, and sends whatever the user picks in either to
 * overridable action methods. Most of those methods post EventBus events rather than acting
 * directly. Subclasses give the permission and choose which menus and dialogs to build, using the
 * shared helper for self and seat checks. notify must have run, as the constructor does, before
 * anything is shown; calling it again with another Activity rebuilds both views and the helper.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;
import android.content.Intent;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomMemberListActivity;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomEventMute;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomSeatOperationEvents;
import com.lorvofen.liaoba.view.chatRoom.helper.UserControllerHelper;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomRequestUtils;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomMenuPickerView;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomUserDetailView;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomUserDetailViewBuilder;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.mine.activity.FeedBackActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：根据不同类型用户的操作
 */

public abstract class UserController extends AbstractIUserController {

    /**
     * The host screen: used as the Context for views and intents, and checked with isFinishing
     * before showing anything.
     */
    protected Activity context;

    private ChatRoomMenuPickerView chatRoomMenuPickerView;
    private ChatRoomUserDetailView chatRoomUserDetailView;

    /**
     * Recreated by each notify; subclasses use it to resolve seat and user state.
     */
    protected UserControllerHelper helper;

    /**
     * Package-private, so only controllers in this package are created. Java runs field
     * initializers before this body, so both listener fields are set when notify attaches them.
     */
    UserController(Activity activity) {
        notify(activity);
    }

    public void notify(Activity context) {
        this.context = context;
        chatRoomMenuPickerView = new ChatRoomMenuPickerView(context);
        chatRoomMenuPickerView.setOnMenuSelectListener(onMenuSelectListener);

        chatRoomUserDetailView = new ChatRoomUserDetailView(context);
        chatRoomUserDetailView.setListener(onChatRoomUserDetailDialogActionListener);
        helper = new UserControllerHelper();
    }

    void showDialog(ChatRoomOperation... operations) {
        // Seat -1 means "no seat"; the menu listener ignores seat actions when the position is
        // negative.
        showChatRoomMenuDialog(-1, operations);
    }

    void showDialogWithSeat(int seatPosition, ChatRoomOperation... operations) {
        showChatRoomMenuDialog(seatPosition, operations);
    }

    private void showChatRoomMenuDialog(int seatPosition, ChatRoomOperation... operations) {
        // Showing a dialog on a missing or finishing Activity is skipped.
        if (context == null || context.isFinishing()) {
            return;
        }
        // The listener is reattached on every show, so a picker rebuilt here still dispatches
        // picks.
        if (chatRoomMenuPickerView == null) {
            chatRoomMenuPickerView = new ChatRoomMenuPickerView(context);
        }
        // The picker is reused, so the menu and seat must be reset on each show; otherwise the
        // previous call's items or seat would remain.
        chatRoomMenuPickerView.setMenu(operations);
        chatRoomMenuPickerView.setSeatPosition(seatPosition);
        chatRoomMenuPickerView.setOnMenuSelectListener(onMenuSelectListener);
        chatRoomMenuPickerView.show();
    }

    void showUserDetailDialog(ChatRoomUserDetailViewBuilder chatRoomUserDetailViewBuilder) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (chatRoomUserDetailView == null) {
            chatRoomUserDetailView = new ChatRoomUserDetailView(context);
            chatRoomUserDetailView.setListener(onChatRoomUserDetailDialogActionListener);
        }
        // The reused dialog is rebound to the new builder before each show, replacing the previous
        // user's data.
        chatRoomUserDetailView.initViewBuilder(chatRoomUserDetailViewBuilder);
        chatRoomUserDetailView.show();
    }

    /**
     * Sends each pick to the overridable methods, so subclass rules such as the creator checks
     * apply. Seat actions need seatPosition >= 0: a menu opened through showDialog passes -1, and
     * UP_SEAT from it does nothing.
     */
    private ChatRoomMenuPickerView.onChatRoomMenuSelectListener onMenuSelectListener = (index, operation, member, seatPosition) -> {
        switch (operation) {
            case REPORT:
                // REPORT from the room menu opens the service chat, while REPORT from a user's
                // detail dialog opens feedback.
                IntentUtils.statrtServerChat(context);
                break;
            case ROOM_MUTE_OPEN:
                roomMute(true);
                break;
            case ROOM_MUTE_CLOSE:
                roomMute(false);
                break;
            case THEME:
                roomTheme();
                break;
            case MEMBER:
                roomMember();
                break;
            case PASSWORD:
                roomPassword();
                break;
            case SETTING:
                roomSetting();
                break;
            case UP_SEAT:
                if (seatPosition >= 0)
                    upSeat(seatPosition);
                break;
            case OPEN_SEAT:
                if (seatPosition >= 0)
                    openSeat(seatPosition);
                break;
            case CLOSE_SEAT:
                if (seatPosition >= 0)
                    closeSeat(seatPosition);
                break;
            case MIC_LOCK:
                if (seatPosition >= 0)
                    lockSeatMic(seatPosition, true);
                break;
            case MIC_UNLOCK:
                if (seatPosition >= 0)
                    lockSeatMic(seatPosition, false);
                break;

            case PHOTO_GRAPH:
                EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.PHOTO_GRAPH));
                break;
            case PHOTO_TAKE:
                EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.PHOTO_TAKE));
                break;

            case ROOM_CLOSURE:
                roomClosure();
                break;
            case SUPER_ROOM_MANAGER:
                roomSuperManager();
                break;
            case SHARE:
                share();
                break;
            default:
                break;
        }
    };

    @Override
    public void roomMute(boolean isMute) {
        // true comes from ROOM_MUTE_OPEN and false from ROOM_MUTE_CLOSE; the subscriber applies
        // the change.
        EventBus.getDefault().post(new ChatRoomEventMute(isMute));
    }

    @Override
    public void upSeat(int seatPosition) {
        // No user is attached because the current user takes the seat.
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.UP_SEAT, null, seatPosition));
    }


    /**
     * Action dispatch for the detail dialog. Any exception is caught and logged with the operation
     * name, so a failed action never escapes into the dialog. Operations without a case are
     * ignored.
     */
    private ChatRoomUserDetailView.OnChatRoomUserDetailDialogActionListener onChatRoomUserDetailDialogActionListener = (ChatRoomOperation operation, ChatRoomUser chatRoomUser,int seat) -> {
        try {
            switch (operation) {
                case MEMBER_CONTROL:
                    memberControl(chatRoomUser);
                    break;
                case CLOSE_MIC:
                    closeMic(chatRoomUser, seat);
                    break;
                case INVITE_TO_UP_SEAT:
                    // The dialog supplies no target seat, so -1 is passed.
                    inviteToUpSeat(chatRoomUser, -1);
                    break;
                case OPEN_MIC:
                    openMic(chatRoomUser, seat);
                    break;
                case DOWN_SEAT:
                    // The leave-seat request is sent first, then the manager's local seat state is
                    // updated; both act on the current user.
                    ChatRoomRequestUtils.downSeat(context, ChatRoomManager.getInstance().getCf().getChatRoomId());
                    ChatRoomManager.getInstance().downseat();
                    break;
                case KILL_OUT_OF_SEAT:
                    killOutOfSeat(chatRoomUser, seat);
                    break;
                case KILL_OUT_OF_ROOM:
                    killOutOfRoom(chatRoomUser);
                    break;
                case GIFT_GIVE:
                    toGift(chatRoomUser);
                    break;
                case REPORT:
                    // Opens feedback about the shown user, identified by their id.
                    FeedBackActivity.start(context, "2", "4", chatRoomUser.getId(), "");
                    break;
            }
        } catch (Exception e) {
            LogUtil.t("detail dialog action " + operation + " failed", e);
        }
    };

    @Override
    public void openMic(ChatRoomUser chatRoomUser, int seat) {
        // The inherited step runs first. Then the user's own mic is toggled by event, while
        // another user's mic goes through the overridable openOtherMic.
        super.openMic(chatRoomUser, seat);
        if (helper.isSelf(chatRoomUser.getId())) {
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.OPEN_MIC, chatRoomUser, seat));
        } else {
            openOtherMic(chatRoomUser, seat);
        }
    }

    @Override
    public void closeMic(ChatRoomUser chatRoomUser, int seat) {
        // Mirrors openMic: self posts CLOSE_MIC, others go through closeOtherMic.
        super.closeMic(chatRoomUser, seat);
        if (helper.isSelf(chatRoomUser.getId())) {
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.CLOSE_MIC, chatRoomUser, seat));
        } else {
            closeOtherMic(chatRoomUser, seat);
        }
    }

    @Override
    public void toDice() {
        // Dice is allowed only while the current user is seated; otherwise a toast asks them to
        // take a seat.
        if (helper.isSeat(Util.getId())) {
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.DICE));
        } else {
            LogUtil.toast(context, R.string.chat_room_please_in_seat_hint);
        }
    }

    @Override
    public void toFingerGuessing() {
        if (canFingerGame()) {
            EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.FINGER_GUESSING));
        } else {
            LogUtil.toast(context, R.string.chat_room_please_in_seat_hint);
        }
    }

    public boolean canFingerGame() {
        // True when the room does not require a seat for the game, or when the user is seated.
        // Example: seat required and user not seated gives false, so toFingerGuessing shows the
        // seat toast.
        if (!ChatRoomManager.getInstance().getRoomInfo().fingerGameOnSeat() || (helper.isSeat(Util.getId()) && ChatRoomManager.getInstance().getRoomInfo().fingerGameOnSeat())) {
            return true;
        }
        return false;
    }

    @Override
    public void toGift(ChatRoomUser user) {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.GIFT_GIVE, user));
    }


    @Override
    public void roomMember() {
        // Same finishing guard as the dialogs.
        if (!context.isFinishing())
            context.startActivity(new Intent(context, ChatRoomMemberListActivity.class));
    }

    @Override
    public void share() {
        EventBus.getDefault().post(new ChatRoomSeatOperationEvents(ChatRoomOperation.SHARE));
    }

    public abstract UserPermission getUserPermission();

    public abstract void toSeat(ChatRoomMember chatRoomMember, int position);

    public abstract void toUser(ChatRoomUser user);

    public abstract void toUserWithJoinTime(ChatRoomUser user, long joinRoomTime);

    /**
     * Each subclass's toMore adds this fixed tail after its own leading items, such as the mute
     * toggle.
     */
    public abstract List<ChatRoomOperation> getToMoreOperations();

    public abstract void toMore();


}
