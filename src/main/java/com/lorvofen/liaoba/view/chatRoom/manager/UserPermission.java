/*
 * Room roles from tourist up to super admin. Each role carries its numeric user_type code, from 1
 * to 5 in declaration order.
 */
package com.lorvofen.liaoba.view.chatRoom.manager;

/**
 * 房间角色，user_type 与服务器的角色码一致
 */
public enum UserPermission {
    TOURIST(1),
    MEMBER(2),
    ADMIN(3),
    CREATOR(4),
    SUPER_ADMIN(5);

    private final int user_type;

    UserPermission(int user_type) {
        this.user_type = user_type;
    }

    public int getUser_type() {
        return user_type;
    }
}
