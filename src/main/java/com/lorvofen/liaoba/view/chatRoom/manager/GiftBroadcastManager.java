/*
 * Keeps one process-wide instance that owns a gift broadcast dispatcher and turns a gift given in
 * a room into a broadcast inside the app. broadcast() copies the sender, receiver, gift and room
 * fields into a JSON object, converts it into a GiftBroadcastMessage with the shared Gson, and
 * sends it in an Intent whose action and extra key are both Constant.GIFT_BROADCAST.
 */
package com.lorvofen.liaoba.view.chatRoom.manager;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.bean.chatRoom.GiftBroadcastMessage;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.common.utils.Constant;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.animation.GiftBroadcastDispatcher;

/**
 * 持有全站礼物广播的调度器
 */
public class GiftBroadcastManager {

    private static GiftBroadcastManager instance;

    private final GiftBroadcastDispatcher dispatcher = new GiftBroadcastDispatcher();

    /**
     * Synchronized lazy creation, so threads that call this first at the same time all get the
     * same instance and the same dispatcher.
     */
    public static synchronized GiftBroadcastManager getInstance() {
        if (instance == null) {
            instance = new GiftBroadcastManager();
        }
        return instance;
    }

    public GiftBroadcastDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * 房间频道里收到的礼物消息，连同房间信息，以 gift_broadcast 广播给当前界面（ModelActivity 显示广播条）；
     * 设置里关掉礼物广播通知时不发
     */
    public void broadcast(Context context, GiftGiveResult gift, ChatRoom room) {
        // Nothing is sent when gift broadcast notices are turned off in settings or when no room
        // is given.
        if (!Util.isReceiveGiftBroadcastNotice() || room == null) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("sender_name", gift.getSender());
        json.addProperty("receiver_name", gift.getAccepter());
        json.addProperty("room_name", room.getRoom_name());
        json.addProperty("gift_url", gift.getGift_url());
        json.addProperty("gift_number", gift.getGift_number());
        json.addProperty("room_id", room.getRoom_id());
        json.addProperty("text_room", room.getText_room());
        json.addProperty("password", room.getPassword());
        // The message is built through JSON, so the keys above must match what the shared Gson
        // maps onto GiftBroadcastMessage.
        GiftBroadcastMessage message = GsonUtil.getGson().fromJson(json, GiftBroadcastMessage.class);
        // setPackage limits delivery to receivers in this app's own package.
        context.sendBroadcast(new Intent(Constant.GIFT_BROADCAST).setPackage(context.getPackageName()).putExtra(Constant.GIFT_BROADCAST, message));
    }
}
