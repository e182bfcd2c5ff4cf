/*
 * Member role. Tapping an empty seat calls upSeat for that position directly unless the flag is
 * true, in which case the tap is ignored. The picture action offers PHOTO_GRAPH and PHOTO_TAKE
 * through showDialog.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;

import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;

/**
 * 作用：会员。与游客相同，但上麦和发图片不受房间的游客权限限制
 */
public class MemberUserController extends TouristUserController {

    public MemberUserController(Activity activity) {
        super(activity);
    }

    @Override
    public UserPermission getUserPermission() {
        return UserPermission.MEMBER;
    }

    @Override
    protected void onEmptyClick(ChatRoomMember chatRoomUser, int position, boolean isSelf) {
        if (isSelf) {
            return;
        }
        upSeat(position);
    }

    @Override
    public void toPicture() {
        showDialog(ChatRoomOperation.PHOTO_GRAPH, ChatRoomOperation.PHOTO_TAKE);
    }
}
