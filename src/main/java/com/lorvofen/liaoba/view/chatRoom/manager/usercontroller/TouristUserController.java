/*
 * Handles a tourist, the lowest permission. Seat and user taps go through the shared helper, which
 * reports the seat or user state back through a listener. The callbacks open the user-detail
 * dialog tagged TOURIST, or let the tourist take an empty seat when the room's seat_auth equals 1.
 * Picture sending needs two passes in order: a user-level check, then the room's picture_auth. The
 * "more" menu is a mute toggle followed by the fixed list from getToMoreOperations.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.helper.UserControllerHelper;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomUserDetailViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：游客
 */

public class TouristUserController extends UserController {

    public TouristUserController(Activity activity) {
        super(activity);
    }

    @Override
    public UserPermission getUserPermission() {
        // Passed to each detail dialog built below, so the dialog shows tourist-level actions.
        return UserPermission.TOURIST;

    }

    @Override
    public List<ChatRoomOperation> getToMoreOperations() {
        List<ChatRoomOperation> list = new ArrayList<>();
        list.add(ChatRoomOperation.MEMBER);
        list.add(ChatRoomOperation.REPORT);
        list.add(ChatRoomOperation.SHARE);
        return list;
    }

    @Override
    public void toMore() {
        List<ChatRoomOperation> operationList = new ArrayList<>();
        // Mute toggle first, then the generic list. In an unmuted room the menu is ROOM_MUTE_OPEN,
        // MEMBER, REPORT, SHARE.
        if (ChatRoomManager.getInstance().getCf().isMute())
            operationList.add(ChatRoomOperation.ROOM_MUTE_CLOSE);
        else
            operationList.add(ChatRoomOperation.ROOM_MUTE_OPEN);
        if (getToMoreOperations() != null)
            operationList.addAll(getToMoreOperations());
        showDialog(operationList.toArray(new ChatRoomOperation[operationList.size()]));
    }

    @Override
    public void toSeat(ChatRoomMember chatRoomMember, int position) {
        // The helper resolves the seat and calls exactly one of empty, fill or close for this
        // member.
        helper.setToSeatListener(chatRoomMember, new UserControllerHelper.OnSeatStatusListener() {
            @Override
            public void empty(boolean isSelf) {
                onEmptyClick(chatRoomMember, position, isSelf);
            }

            @Override
            public void fill(boolean isSelf, boolean isOpenMic) {
                // setSeat(true) because the tap came from a seat; the mic state is passed so the
                // dialog can show it.
                showUserDetailDialog(new ChatRoomUserDetailViewBuilder.Builder().setChatRoomMember(chatRoomMember)
                        .setPermission(getUserPermission())
                        .setSelf(isSelf)
                        .setSeat(true)
                        .setOpenMic(isOpenMic)
                        .build()
                );
            }

            @Override
            public void close() {
                onCloseClick(chatRoomMember, position);
            }
        });
    }

    @Override
    public void toUser(ChatRoomUser user) {
        // The helper's first flag is used as "is self"; the mic flag is not used for a tourist's
        // view of a user.
        helper.setToUserListener(user, (editor, seat, mic) -> {
            showUserDetailDialog(new ChatRoomUserDetailViewBuilder.Builder()
                    .setChatRoomUser(user)
                    .setPermission(getUserPermission())
                    .setSelf(editor)
                    .setSeat(seat)
                    .build());
        });
    }

    @Override
    public void toUserWithJoinTime(final ChatRoomUser user, final long joinRoomTime) {

        // Same dialog as toUser, plus the join time for the dialog to show.
        helper.setToUserListener(user, (editor, seat, mic) -> {
            showUserDetailDialog(new ChatRoomUserDetailViewBuilder.Builder()
                    .setChatRoomUser(user)
                    .setPermission(getUserPermission())
                    .setSelf(editor)
                    .setSeat(seat)
                    .setJoinRoomTime(joinRoomTime)
                    .build());
        });
    }

    /**
     * Empty seat click listener
     *
     * @param chatRoomUser member at the seat
     * @param position     position
     * @param isSelf       isSelf
     */
    protected void onEmptyClick(ChatRoomMember chatRoomUser, int position, boolean isSelf) {
        // Tapping an empty seat flagged as one's own does nothing.
        if (isSelf) {
            return;
        }
        // Only a room whose seat_auth is exactly 1 lets tourists sit. Any other value, or missing
        // manager or room info, shows a tip whose callback does nothing, and stops.
        if (ChatRoomManager.getInstance() == null || ChatRoomManager.getInstance().getRoomInfo() == null || ChatRoomManager.getInstance().getRoomInfo().getSeat_auth() != 1) {
            DialogUtil.showDarkThemeTip(context, Util.getString(R.string.chat_room_hint_auth_seat), (String str) -> {
            });
            return;
        }

        // Posts UP_SEAT with this position through the base class; the subscriber performs the
        // move.
        upSeat(position);
    }

    /**
     * Closed seat click listener
     *
     * @param chatRoomUser member at the seat
     * @param position     position
     */
    protected void onCloseClick(ChatRoomMember chatRoomUser, int position) {

    }

    @Override
    public void toPicture() {
        // The user-level check runs before the room setting, so a low-level user sees the level
        // tip even when the room allows pictures.
        if (!LevelUtils.hadAuthToSendPicture()) {
            DialogUtil.showDarkThemeTip(context, Util.getString(R.string.chat_room_hint_auth_level_for_picture), (String str) -> {
            });
            return;
        }

        if (ChatRoomManager.getInstance() == null || ChatRoomManager.getInstance().getRoomInfo() == null || ChatRoomManager.getInstance().getRoomInfo().getPicture_auth() != 1) {
            DialogUtil.showDarkThemeTip(context, Util.getString(R.string.chat_room_hint_auth_picture), (String str) -> {
            });
            return;
        }
        // Both choices go back to the base listener, which posts PHOTO_GRAPH or PHOTO_TAKE events.
        showDialog(ChatRoomOperation.PHOTO_GRAPH, ChatRoomOperation.PHOTO_TAKE);
    }


}
