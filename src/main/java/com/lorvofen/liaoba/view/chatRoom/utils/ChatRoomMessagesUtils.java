package com.lorvofen.liaoba.view.chatRoom.utils;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.google.gson.Gson;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomInfoChangeMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomOperationMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.bean.chatRoom.Message;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室消息生成工具
 */
public class ChatRoomMessagesUtils {

    private static String messageToString(Message message) {
        return new Gson().toJson(message);
    }

    /**
     * 获取聊天室用户
     *
     * @return chatroom user
     */
    private static ChatRoomUser getUser() {
        return new ChatRoomUser(Util.getId(),
                Util.getUserName(),
                Util.getUserAvatar(),
                Util.getUserSex(),
                Util.getFamilyName(),
                Util.getWealthLevel(),
                Util.getCharmLevel(),
                Util.getActiveLevel());

    }

    /**
     * 生成红包
     *
     * @param des          描述
     * @param red_packet_id 红包领取编号
     * @param word_id      口令 ,    只有口令红包才传入
     * @return
     */
    private static ChatRoomMessage getRedPacket(String des, String red_packet_id, int word_id) {
        ChatRoomMessage message = getChatRoomMessage((byte) 4, "");
        ChatRoomMessage.RedPacket redPacket = new ChatRoomMessage.RedPacket(des, red_packet_id, word_id);
        message.setRed_packet(redPacket);
        return message;
    }


    /**
     * 通知主播的猜拳结果
     *
     * @param mResult the first finger result
     * @return fingerGuessing object
     */
    private static ChatRoomMessage getFingerGuessing(FingerGuessingGameResult mResult) {
        ChatRoomMessage message = getChatRoomMessage((byte) 5, CompatUtil.getString(BaseApplication.getInstance(), R.string.chat_room_finger_first_content));
        ChatRoomMessage.FingerGuessing finger = new ChatRoomMessage.FingerGuessing(1, mResult.getFist_id(), mResult.getGift_number(), mResult.getGift_url(),mResult.getBig_effect());
        message.setFinger_guessing(finger);
        return message;
    }

    /**
     * 猜拳 pk
     *
     * @param mResultFinger   the first finger
     * @param mVsResult       the operation result
     * @param resultOperation the result operation
     * @return finger message
     */
    private static ChatRoomMessage getFingerGuessingPkResult(ChatRoomMessage.FingerGuessing mResultFinger, FingerGuessingVsResult mVsResult
            , String resultOperation) {
        ChatRoomMessage message = getChatRoomMessage((byte) 5, resultOperation);
        //this operation to use the before finger 第一次的图片不修改 增加步骤和结果以方便修改view
        mResultFinger.setStep(2);
        mResultFinger.setResult(new ChatRoomMessage.FingerGuessing.Result(mVsResult.getWinner(), mVsResult.getLoser()));
        message.setFinger_guessing(mResultFinger);
        return message;
    }

    /**
     * 获取骰子
     *
     * @param points the points
     * @return the message dice
     */
    private static ChatRoomMessage getDice(int points) {
        ChatRoomMessage message = getChatRoomMessage((byte) 6, "");
        ChatRoomMessage.Dice dice = new ChatRoomMessage.Dice(points);
        message.setDice(dice);
        return message;
    }

    /**
     * 获取点数
     *
     * @param diceCont diceCont
     * @return ChatRoomMessage
     */
    private static ChatRoomMessage getDices(int diceCont) {
        if (diceCont < 1) {
            diceCont = 1;
        }
        List<Integer> dices = new ArrayList<>();
        for (int i = 0; i < diceCont; i++) {
            //生成0-9随机数
            double number = 0 + Math.random() * 10;
            dices.add((int) number);
        }
        ChatRoomMessage message = getChatRoomMessage((byte) 6, "");
        ChatRoomMessage.Dice dice = new ChatRoomMessage.Dice(dices);
        message.setDice(dice);
        return message;
    }

    /**
     * 赠送礼物消息
     *
     * @param mResult mResult 礼物赠送 result
     * @return message
     */
    private static ChatRoomMessage getGift(GiftGiveResult mResult) {
        ChatRoomMessage message = getChatRoomMessage((byte) 7, "");
        message.setGift(mResult);
        return message;
    }

    /**
     * 获取聊天室聊天消息
     *
     * @param messageType type of message
     * @param content     content
     * @return return chatroom message
     */
    public static ChatRoomMessage getChatRoomMessage(byte messageType, String content) {
        ChatRoomMessage message = new ChatRoomMessage("", getUser(), content);
        message.setMessage_type(messageType);
        return message;
    }

    /**
     * 获取聊天室图片消息
     *
     * @param url url
     * @return chatroom message
     */
    private static ChatRoomMessage getChatRoomImageMessage(String url) {
        ChatRoomMessage message = new ChatRoomMessage("", getUser(), "");
        ChatRoomMessage.Image image = new ChatRoomMessage.Image(url);
        message.setImage(image);
        message.setMessage_type((byte) 3);
        return message;
    }

    private static Message getMessageBody(int type) {
        Message message = new Message();
        message.setType(type);
        message.setSender_id(Util.getId());
        return message;
    }

    /**
     * 普通文本消息
     *
     * @param content content
     * @return string string
     */
    public static String getSimpleTextMessage(String content) {
        Message message = getMessageBody(2);
        message.setMessage_content(getChatRoomMessage((byte) 2, content));
        //聊天文本消息
        return messageToString(message);
    }

    /**
     * 系统文字消息
     *
     * @param content content
     * @return chatroom message
     */
    public static ChatRoomMessage getSystemTextMessage(String content) {
        ChatRoomMessage message = new ChatRoomMessage("", getUser(), content);
        message.setMessage_type((byte) 1);
        return message;
    }

    /**
     * 系统文字消息
     *
     * @param content content
     * @return string string
     */
    public static String getSystemTextContentMessage(String content) {
        //聊天文本消息
        Message message = getMessageBody(2);
        ChatRoomMessage message1 = new ChatRoomMessage("", null, content);
        message1.setMessage_type((byte) 1);
        message.setMessage_content(message1);
        return messageToString(message);
    }


    public static String getImageMessage(String url) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getChatRoomImageMessage(url));
        return messageToString(message);
    }

    public static String getRedPacketMessage(String des, String red_packet_id,int word_id) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getRedPacket(des, red_packet_id,word_id));
        return messageToString(message);
    }


    /**
     * 生成猜拳结果的消息
     *
     * @param mResultFinger 猜拳结果
     * @return operation string
     */
    public static String getFistFingerGuessingMessage(FingerGuessingGameResult mResultFinger) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getFingerGuessing(mResultFinger));
        return messageToString(message);
    }

    /**
     * 生成猜拳结果的消息
     *
     * @param mResultFinger 发起者的猜拳结果
     * @param mVsResult     猜拳 vs 的 结果
     * @return operation string
     */
    public static String getFingerGuessingWinResultMessage(ChatRoomMessage.FingerGuessing mResultFinger, FingerGuessingVsResult mVsResult, String operation) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getFingerGuessingPkResult(mResultFinger, mVsResult, operation));
        return messageToString(message);
    }


    /**
     * 生成猜拳结果的消息
     *
     * @param mResultFinger 发起者的猜拳结果
     * @param mVsResult     猜拳 vs 的 结果
     * @return operation string
     */
    public static String getFingerGuessingLosMessage(ChatRoomMessage.FingerGuessing mResultFinger, FingerGuessingVsResult mVsResult, String operation, ChatRoomUser user) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getFingerGuessingPkResult(mResultFinger, mVsResult, operation));
        message.getMessage_content().setChatRoomUser(user);
        return messageToString(message);
    }


    /**
     * 通知骰子点数
     *
     * @return dice string
     */
    public static String getDiceMessage() {
        //生成0-9随机数
        int number = (int) (0 + Math.random() * 10);
        LogUtil.d("dicemessage", number + "");
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getDice(number));
        return messageToString(message);
    }


    /**
     * 通知点数
     *
     * @return dice string
     */
    public static String getDicesMessage(int diceCont) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getDices(diceCont));
        return messageToString(message);
    }


    /**
     * 广播送礼
     *
     * @param mResult 送礼结果
     * @return 广播送礼消息
     */
    public static String getGiftMessage(GiftGiveResult mResult) {
        //聊天文本消息
        Message message = getMessageBody(2);
        message.setMessage_content(getGift(mResult));
        return messageToString(message);
    }


    /**
     * 踢房
     *
     * @param uid the uid
     * @return operation message message operation
     */
    public static ChatRoomOperationMessage getKillRoomOperationMessage(String uid) {
        ChatRoomOperationMessage message = new ChatRoomOperationMessage(1, Util.getId(), uid);
        return message;
    }

    /**
     * 消费进入
     *
     * @param effect  房间动效
     * @param carName 座驾名称
     * @return operation message message operation
     */
    public static ChatRoomOperationMessage getEnterRoomOperationMessage(String effect, String carName) {
        ChatRoomOperationMessage message = new ChatRoomOperationMessage(2, Util.getUserName());
        message.setSender_avatar(Util.getUserAvatar());
        message.setEnter_effect(effect);
        message.setEnter_effect_name(carName);
        return message;
    }

    /**
     * 邀请上座 操作
     *
     * @param uid the uid
     * @return operation message message operation
     */
    public static ChatRoomOperationMessage getInviteToSeatOperationMessage(String uid) {
        ChatRoomOperationMessage message = new ChatRoomOperationMessage(3, Util.getId(), uid);
        message.setSender_name(Util.getUserName());
        return message;
    }


    /**
     * 踢出房间操作
     *
     * @param uid the uid
     * @return operation message string
     */
    public static String getKillOutOfRoom(String uid) {
        //聊天信息消息
        Message message = getMessageBody(1);
        message.setOperation_message(getKillRoomOperationMessage(uid));
        return messageToString(message);
    }

    /**
     * 用户进入房间操作
     *
     * @param effect 入场动效
     * @param name   座驾名称
     * @return operation message string
     */
    public static String getMessageEnterRoom(String effect, String name) {
        //聊天信息消息
        Message message = getMessageBody(1);
        message.setOperation_message(getEnterRoomOperationMessage(effect, name));
        return messageToString(message);
    }

    /**
     * 邀请上座 操作
     *
     * @param uid the uid
     * @return operation message string
     */
    public static String getInviteToSeatMessage(String uid) {
        //聊天信息消息
        Message message = getMessageBody(1);
        message.setOperation_message(getInviteToSeatOperationMessage(uid));
        return messageToString(message);
    }

    /**
     * 关闭直播间
     *
     * @return operation message string
     */
    public static String getRoomClosureMessage() {
        //聊天信息消息
        Message message = getMessageBody(1);
        message.setOperation_message(new ChatRoomOperationMessage(110));
        return messageToString(message);
    }

    /**
     * 房间角色变更
     *
     * @param toId     角色变更用户的id
     * @param toName   角色变更用户的名字
     * @param fromRole 变更后的角色
     * @return operation message string
     */
    public static String getRoomRoleChangeMessage(String toId, String toName, UserPermission fromRole) {
        //聊天信息消息
        Message message = getMessageBody(1);
        ChatRoomOperationMessage message1 = new ChatRoomOperationMessage(4, Util.getId(), toId);
        message1.setSender_name(Util.getUserName());
        message1.setTarget_name(toName);
        message1.setRole_type(fromRole.getUser_type());
        message.setOperation_message(message1);
        return messageToString(message);
    }


    /**
     * 房间配置 进入邀请 上下 抱条 操作
     *
     * @param keyNumber the key number
     * @return room auth message string
     */
    public static String getRoomAuthInfoChangeMessage(int keyNumber, int isOpen) {
        Message message = getMessageBody(3);
        message.setInfo_change_message(new ChatRoomInfoChangeMessage(keyNumber, isOpen));
        return messageToString(message);
    }


    /**
     * 通知房间信息 修改摇色子的方式
     *
     * @param diceCount 骰子
     * @return room auth message string
     */
    public static String getRoomDiceCountChangeMessage(int diceCount) {
        Message message = getMessageBody(3);
        ChatRoomInfoChangeMessage message1 = new ChatRoomInfoChangeMessage();
        message1.setType(5);
        message1.setCraps(diceCount);
        message.setInfo_change_message(message1);
        return messageToString(message);
    }

    /**
     * 通知房间信息 麦位数
     *
     * @param mSeatCount 麦位数
     * @return room auth message string
     */
    public static String getRoomSeatNumberChangeMessage(int mSeatCount) {
        Message message = getMessageBody(3);
        ChatRoomInfoChangeMessage message1 = new ChatRoomInfoChangeMessage();
        message1.setType(6);
        message1.setSeat_number(mSeatCount);
        message.setInfo_change_message(message1);
        return messageToString(message);
    }

}
