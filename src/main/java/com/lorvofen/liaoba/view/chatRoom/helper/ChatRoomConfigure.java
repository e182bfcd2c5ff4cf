/*
 * Holds one chat room session's settings: room id, role number, channel name, room info, password,
 * mute flag, permission, theme and entrance prop. The Builder supplies only five of these at
 * construction. The rest keep their field defaults until setters change them. Several getters turn
 * a null string into an empty one.
 */
package com.lorvofen.liaoba.view.chatRoom.helper;

import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;

public class ChatRoomConfigure {
    private String chatRoomId = "";
    /**
     * -1 marks a role that was never set, matching the Builder's default.
     */
    private int mRole = -1;
    private String mChannelName;
    private ChatRoom mChatRoomInfo;

    // 进场道具图片 字符串路径
    private String enter_room_prop_url;

    private String enter_room_prop_name;
    private String password = "";

    private boolean isMute = false;

    /**
     * Stays TOURIST until a setPermission overload is called; the constructor does not derive it
     * from mRole.
     */
    private UserPermission permission = UserPermission.TOURIST;

    private String theme_id = "";

    /**
     * The Builder defaults chatRoomId and password to null, overriding the empty-string field
     * initializers, so getChatRoomId can return null while getPassword masks it as "".
     */
    private ChatRoomConfigure(Builder builder) {
        this.chatRoomId = builder.chatRoomId;
        this.mRole = builder.mRole;
        this.mChannelName = builder.mChannelName;
        this.mChatRoomInfo = builder.mChatRoomInfo;
        this.password = builder.password;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    /**
     * Returns the raw role number, which is not kept in step with permission; setPermission(int)
     * does not update it.
     */
    public int getmRole() {
        return mRole;
    }

    public void setmRole(int mRole) {
        this.mRole = mRole;
    }

    public String getmChannelName() {
        return mChannelName;
    }

    public void setmChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public ChatRoom getmChatRoomInfo() {
        return mChatRoomInfo;
    }

    public void setmChatRoomInfo(ChatRoom mChatRoomInfo) {
        this.mChatRoomInfo = mChatRoomInfo;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPermission(UserPermission permission) {
        this.permission = permission;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public String getTheme_id() {
        return theme_id == null ? "" : theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getEnter_room_prop_effect_url() {
        return enter_room_prop_url == null ? "" : enter_room_prop_url;
    }

    public void setEnter_room_prop_effect_url(String enter_room_prop_url) {
        this.enter_room_prop_url = enter_room_prop_url;
    }
    public String getEnter_room_prop_name() {
        return enter_room_prop_name == null ? "" : enter_room_prop_name;
    }

    public void setEnter_room_prop_name(String enter_room_prop_name) {
        this.enter_room_prop_name = enter_room_prop_name;
    }
    /**
     * Every Builder field left unset is copied as null, or -1 for the role, into the built object.
     */
    public static class Builder{
        String chatRoomId = null;
        int mRole = -1;
        String mChannelName;
        ChatRoom mChatRoomInfo;
        String password = null;

        public Builder setChatRoomId(String chatRoomId){
            this.chatRoomId = chatRoomId;
            return this;
        }

        public Builder setmRole(int mRole){
            this.mRole = mRole;
            return this;
        }

        public Builder setmChannelName(String channelName){
            this.mChannelName = channelName;
            return this;
        }

        public Builder setmChatRoomInfo(ChatRoom chatRoom){
            this.mChatRoomInfo = chatRoom;
            return this;
        }

        public Builder setPassword(String password){
            this.password = password;
            return this;
        }

        public ChatRoomConfigure build(){
            return new ChatRoomConfigure(this);
        }
    }

    /**
     * Maps role codes 1 to 5 to tourist, member, admin, creator and super admin; any other code,
     * e.g. 0 or -1, falls back to tourist. The code is not stored into mRole.
     */
    public void setPermission(int role) {
        switch (role){
            case 1:
                this.permission = UserPermission.TOURIST;
                break;
            case 2:
                this.permission = UserPermission.MEMBER;
                break;
            case 3:
                this.permission = UserPermission.ADMIN;
                break;
            case 4:
                this.permission = UserPermission.CREATOR;
                break;
            case 5:
                this.permission = UserPermission.SUPER_ADMIN;
                break;
            default:
                this.permission = UserPermission.TOURIST;
                break;
        }
    }

    public UserPermission getPermission() {
        return permission;
    }
}
