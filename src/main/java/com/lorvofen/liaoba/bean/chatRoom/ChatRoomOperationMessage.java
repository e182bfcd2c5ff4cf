/*
 * Event record for an action in the room, naming who acted and on whom, with the sender's avatar,
 * a role type and an entry effect. Each String getter returns "" in place of null. Three
 * constructors cover an event with no parties, one with sender and target ids, and one with only a
 * sender name; setters fill the other fields. getUser_name/setUser_name and
 * getSender_name/setSender_name read and write the same sender_name field.
 */
package com.lorvofen.liaoba.bean.chatRoom;

/**
 * 群操作消息
 */
public class ChatRoomOperationMessage {
    private int operation; // 群操作事件类型
    private String sender_id; // 事件发出者ID
    private String target_id; // 事件接受者ID
    private String target_name; // 事件接受者用户名
    private String sender_name; // 事件发出者用户名
    private String enter_effect; // 进房特效
    private String enter_effect_name; // 进房特效名称
    private String sender_avatar; // 事件发出者头像
    private int role_type; // 角色

    /**
     * Sets only the event type, so every string getter returns "".
     */
    public ChatRoomOperationMessage(int operation) {
        this.operation = operation;
    }

    /**
     * Sets ids but not names, so getSender_name and getTarget_name return "" until set.
     */
    public ChatRoomOperationMessage(int operation, String sender_id, String target_id) {
        this.operation = operation;
        this.sender_id = sender_id;
        this.target_id = target_id;
    }

    /**
     * Sets only the sender's name, so getSender_id and getTarget_id return "".
     */
    public ChatRoomOperationMessage(int operation, String sender_name) {
        this.operation = operation;
        this.sender_name = sender_name;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getSender_id() {
        return sender_id == null ? "" : sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getTarget_id() {
        return target_id == null ? "" : target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getUser_name() {
        return sender_name == null ? "" : sender_name;
    }

    public void setUser_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_name() {
        return sender_name == null ? "" : sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public String getSender_avatar() {
        return sender_avatar == null ? "" : sender_avatar;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_name() {
        return target_name == null ? "" : target_name;
    }

    /**
     * No constructor takes the role, so it stays 0 unless set.
     */
    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getEnter_effect() {
        return enter_effect == null ? "" : enter_effect;
    }

    public void setEnter_effect(String enter_effect) {
        this.enter_effect = enter_effect;
    }

    public String getEnter_effect_name() {
        return enter_effect_name == null ? "" : enter_effect_name;
    }

    public void setEnter_effect_name(String enter_effect_name) {
        this.enter_effect_name = enter_effect_name;
    }
}
