/*
 * Carries the state ChatRoomUserDetailView renders: the User shown, a permission, and flags for
 * self, seated and mic open, plus seat position and join time. A nested Builder starts from
 * defaults, gathers values by chaining and copies them in build(). The result still has setters,
 * so the dialog can swap in a freshly fetched User after it has been shown.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;

/**
 * 构建发用于构建个人详情的类
 * 包括查看个人信息，  管理员或者房主对用户操作
 */

public class ChatRoomUserDetailViewBuilder {
    private User user;
    private UserPermission permission;
    private boolean isSelf;
    private boolean isSeat;
    private boolean isOpenMic;
    private int seatPosition;
    private long join_room_time;

    /**
     * Copies every Builder field, so later changes to the Builder do not reach an instance already
     * built.
     */
    private ChatRoomUserDetailViewBuilder(Builder builder) {
        this.user = builder.user;
        this.permission = builder.permission;
        this.isSelf = builder.isSelf;
        this.isSeat = builder.isSeat;
        this.isOpenMic = builder.isOpenMic;
        this.seatPosition = builder.seatPosition;
        this.join_room_time = builder.join_room_time;
    }

    public User getUser() {
        return user;
    }

    /**
     * Builds a new ChatRoomUser on each call. A null user gives a placeholder with empty strings
     * and sex 0; otherwise the sex string is parsed with Integer.valueOf.
     */
    public ChatRoomUser getChaRoomUser() {
        return user == null ? new ChatRoomUser("", "", "", 0) :
                new ChatRoomUser(user.getUser_id(), user.getNickname(), user.getAvatar(), Integer.valueOf(user.getSex()));
    }


    public void setUser(User user) {
        this.user = user;
    }

    public UserPermission getPermission() {
        return permission;
    }

    public void setPermission(UserPermission permission) {
        this.permission = permission;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isSeat() {
        return isSeat;
    }

    public void setSeat(boolean seat) {
        isSeat = seat;
    }

    public boolean isOpenMic() {
        return isOpenMic;
    }

    public void setOpenMic(boolean openMic) {
        isOpenMic = openMic;
    }

    /**
     * Returns the seat position, which is -1 when the Builder never set one.
     */
    public int getSeatPostion() {
        return seatPosition;
    }

    public void setSeatPostion(int seatPostion) {
        this.seatPosition = seatPostion;
    }

    /**
     * Time passed to TimeUtil.getJoinRoomTime; it is 0 when not set.
     */
    public long getJoin_room_time() {
        return join_room_time;
    }

    public static class Builder {

        private User user;
        /**
         * Defaults: a tourist, not self, unseated, mic open, seat -1 and join time 0.
         */
        private UserPermission permission = UserPermission.TOURIST;
        private boolean isSelf = false;
        private boolean isSeat = false;
        private boolean isOpenMic = true;
        private int seatPosition = -1;
        private long join_room_time = 0;


        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        /**
         * Replaces any user set earlier with a new User copied from a ChatRoomUser's id, avatar,
         * name, family and levels. Of setUser, setChatRoomUser and setChatRoomMember, the last one
         * called wins.
         */
        public Builder setChatRoomUser(ChatRoomUser user) {
            this.user = new User();
            this.user.setUser_id(user.getId());
            this.user.setAvatar(user.getAvatar());
            this.user.setNickname(user.getName());
            this.user.setFamily_name(user.getFamily_name());
            this.user.setWealth_level(user.getWealth_level());
            this.user.setCharm_level(user.getCharm_level());
            this.user.setActive_level(user.getActive_level());

            return this;
        }

        /**
         * Copies only the id, avatar and name, so other User fields keep whatever a new User holds
         * by default.
         */
        public Builder setChatRoomMember(ChatRoomMember chatRoomMember) {
            this.user = new User();
            this.user.setUser_id(chatRoomMember.getUser_id());
            this.user.setAvatar(chatRoomMember.getAvatar());
            this.user.setNickname(chatRoomMember.getName());
            return this;
        }

        public Builder setPermission(UserPermission permission) {
            this.permission = permission;
            return this;
        }

        public Builder setSelf(boolean self) {
            isSelf = self;
            return this;
        }

        public Builder setSeat(boolean seat) {
            isSeat = seat;
            return this;
        }

        public Builder setOpenMic(boolean openMic) {
            isOpenMic = openMic;
            return this;
        }

        public Builder setSeatPosition(int seatPostion) {
            this.seatPosition = seatPostion;
            return this;
        }

        public Builder setJoinRoomTime(long join_room_time) {
            this.join_room_time = join_room_time;
            return this;
        }

        /**
         * Each call makes a separate instance holding the Builder's current values.
         */
        public ChatRoomUserDetailViewBuilder build() {
            return new ChatRoomUserDetailViewBuilder(this);
        }
    }


}
