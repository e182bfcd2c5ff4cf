package com.lorvofen.liaoba.view.chatRoom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.ArrayList;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;
import org.robolectric.RuntimeEnvironment;

import static com.lorvofen.liaoba.AppTestSupport.call;

/** Test side of the chat room tests: existing users' logins, rooms, their online and member lists as the stand-in server holds them. */
final class RoomServer {

    private RoomServer() {
    }

    /** Logs in an existing user (as the seeded super admin, 13800000000 / 123456). */
    static JsonObject login(String mobile, String password) throws Exception {
        return call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt(password)).getAsJsonObject();
    }

    /** The room as the server tells this user now (as a room list carries it). */
    static JsonObject roomInfo(JsonObject user, JsonObject room) throws Exception {
        return call(user, "room", "op", "room_info", "room_id", room.get("room_id").getAsString()).getAsJsonObject();
    }

    /** Another user's device: enters the room on the server, joins its signalling channel and, when seat > 0, takes that seat as the app does. */
    static AgoraAPIOnlySignal enterElsewhere(JsonObject user, JsonObject room, int seat) throws Exception {
        call(user, "room", "op", "joinroom", "room_id", room.get("room_id").getAsString(), "password", "");
        String appId = RuntimeEnvironment.getApplication().getString(R.string.private_app_id);
        AgoraAPIOnlySignal signal = AgoraAPIOnlySignal.getInstance(RuntimeEnvironment.getApplication(), appId);
        signal.login2(appId, user.get("user_id").getAsString(), "_no_need_token", 0, null, 30, 3);
        signal.channelJoin(room.get("text_room").getAsString());
        if (seat > 0) {
            call(user, "room", "op", "on_seat", "room_id", room.get("room_id").getAsString(), "seat", "seat" + seat);
            ChatRoomMember member = new ChatRoomMember(new ChatRoomUser(user.get("user_id").getAsString(), user.get("nickname").getAsString(), "", 1));
            member.setStatus(1);
            signal.channelSetAttr(room.get("text_room").getAsString(), "seat" + seat, new Gson().toJson(member));
        }
        return signal;
    }

    /** The user's own record (balances credit1 = coins, credit2 = diamonds). */
    static JsonObject me(JsonObject user) throws Exception {
        return call(user, "usercenter").getAsJsonObject();
    }

    /** The ids the server lists as online in the room. */
    static List<String> onlineIds(JsonObject user, JsonObject room) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : call(user, "room", "op", "onlinelist", "room_id", room.get("room_id").getAsString(), "page", "1").getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("user_id").getAsString());
        }
        return ids;
    }

    static List<String> onlineIdsQuiet(JsonObject user, JsonObject room) {
        try {
            return onlineIds(user, room);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's role in the room's member list on the server (0 when not listed). */
    static int memberRole(JsonObject asker, JsonObject room, JsonObject user) {
        try {
            for (JsonElement e : call(asker, "room", "op", "memberlist", "room_id", room.get("room_id").getAsString(), "page", "1").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("user_id").getAsString().equals(user.get("user_id").getAsString())) return row.get("user_type").getAsInt();
            }
            return 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
