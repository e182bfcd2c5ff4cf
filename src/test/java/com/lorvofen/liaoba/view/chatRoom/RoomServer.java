package com.lorvofen.liaoba.view.chatRoom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.common.utils.Util;

import java.util.ArrayList;
import java.util.List;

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
