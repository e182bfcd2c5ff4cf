/*
 * Room creator role. It keeps all admin seat and member handling and adds the theme, password and
 * settings screens, plus a five-item "more" list. Theme and settings start activities; a new
 * password is posted as a ChatRoomInfoSetEvents on EventBus. Returning CREATOR here also changes
 * what AdminUserController.memberControl passes to its picker.
 */
package com.lorvofen.liaoba.view.chatRoom.manager.usercontroller;

import android.app.Activity;
import android.content.Intent;

import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomSettingActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomThemesActivity;
import com.lorvofen.liaoba.view.chatRoom.eventBus.ChatRoomInfoSetEvents;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomPasswordSetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：房主。管理员的全部操作，加上主题、密码和房间设置
 */
public class CreatorUserController extends AdminUserController {

    public CreatorUserController(Activity activity) {
        super(activity);
    }

    @Override
    public UserPermission getUserPermission() {
        return UserPermission.CREATOR;
    }

    @Override
    public void roomTheme() {
        // The themes screen is not started once the activity is finishing.
        if (!context.isFinishing())
            context.startActivity(new Intent(context, ChatRoomThemesActivity.class));
    }

    @Override
    public void roomPassword() {
        ChatRoomPasswordSetDialog chatRoomPasswordSetDialog = new ChatRoomPasswordSetDialog(context);
        // The entered password is posted with operation PASSWORD; applying it is left to whoever
        // subscribes to that event.
        chatRoomPasswordSetDialog.setOnResult((String pwd) -> EventBus.getDefault().post(new ChatRoomInfoSetEvents(ChatRoomOperation.PASSWORD, pwd)));
        chatRoomPasswordSetDialog.show();
    }

    @Override
    public void roomSetting() {
        // Settings open only when a room manager exists and has room info; otherwise the tap does
        // nothing.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null)
            ChatRoomSettingActivity.start(context, ChatRoomManager.getInstance().getRoomInfo());
    }

    @Override
    public List<ChatRoomOperation> getToMoreOperations() {
        // The list is returned in this order: theme, member, password, setting, share.
        List<ChatRoomOperation> list = new ArrayList<>();
        list.add(ChatRoomOperation.THEME);
        list.add(ChatRoomOperation.MEMBER);
        list.add(ChatRoomOperation.PASSWORD);
        list.add(ChatRoomOperation.SETTING);
        list.add(ChatRoomOperation.SHARE);
        return list;
    }
}
