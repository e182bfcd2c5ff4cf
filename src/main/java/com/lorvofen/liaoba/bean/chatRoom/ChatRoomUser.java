/*
 * Sender model handed to ChatKit through IUser: id, name, avatar, sex, family name, and wealth,
 * charm and active levels. Default field values make a no-arg instance return "" for id, name and
 * avatar. ChatRoomMessage.getUser returns such an instance when no sender is set. hashCode is
 * derived from the name alone.
 */
package com.lorvofen.liaoba.bean.chatRoom;

import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Arrays;

public class ChatRoomUser implements IUser {
    private String user_id = "";
    private int sex;
    private String avatar = "";
    private String name = "";
    /**
     * Unlike the other strings, this has no default; getFamily_name turns null into "".
     */
    private String family_name;
    private int wealth_level;
    private int charm_level;
    private int active_level;

    public ChatRoomUser() {
    }

    /**
     * Sets only the name; id and avatar keep their "" defaults.
     */
    public ChatRoomUser(String name) {
        this.name = name;
    }

    public ChatRoomUser(String user_id, String name, String avatar, int sex) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
    }

    public ChatRoomUser(String user_id, String name, String avatar, int sex, String family_name, int wealth_level,
            int charm_level, int active_level) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.family_name = family_name;
        this.wealth_level = wealth_level;
        this.charm_level = charm_level;
        this.active_level = active_level;
    }

    @Override
    public String getId() {
        // Only getId maps null to "". getName and getAvatar return whatever the constructors or
        // setters stored, including null.
        return user_id == null ? "" : user_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hashes only the name, so users with equal names share a hash even when their ids differ.
     * equals is not overridden, so object identity still decides equality.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                name
        });
    }

    public void setId(String user_id) {
        this.user_id = user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public int getActive_level() {
        return active_level;
    }

    public void setActive_level(int active_level) {
        this.active_level = active_level;
    }

    public String getFamily_name() {
        return family_name == null ? "" : family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }
}
