package com.lorvofen.liaoba.view.chatRoom;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.agora.AgoraAPIOnlySignal;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Test side: makes users and rooms through the stand-in server (the app's host, reached through the proxy). */
final class RoomServer {

    private static final java.util.concurrent.atomic.AtomicInteger MOBILES = new java.util.concurrent.atomic.AtomicInteger((int) (System.nanoTime() % 5_000_000));
    private final StubServer server;

    RoomServer(StubServer server) {
        this.server = server;
    }

    /** Calls an action as the given user (token may be null) and returns the envelope's data; fails on an error code. */
    static JsonElement call(JsonObject user, String apiName, Object... kv) throws Exception {
        JsonObject envelope = raw(user, apiName, kv);
        if (envelope.get("error").getAsInt() != 200) throw new IllegalStateException(apiName + ": " + envelope.get("msg"));
        return envelope.get("data");
    }

    static JsonObject raw(JsonObject user, String apiName, Object... kv) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        if (user != null) {
            data.put("user_id", user.get("user_id").getAsString());
            data.put("token", user.get("token").getAsString());
        }
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        String url = "http://api.example/app/index.php?i=6&c=entry&m=db_play&do=api_request&Api_name=" + apiName
                + "&Api_data=" + URLEncoder.encode(new Gson().toJson(data), "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Registers a new user by SMS code and logs in; returns the login data (user_id, token, ...). */
    JsonObject newUser() throws Exception {
        String mobile = "138" + String.format("%08d", MOBILES.incrementAndGet());
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server.lastSmsCode(mobile));
        return call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
    }

    /** Logs in an existing user (as the seeded super admin, 13800000000 / 123456). */
    static JsonObject login(String mobile, String password) throws Exception {
        return call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt(password)).getAsJsonObject();
    }

    /** The room as the server tells this user now (as a room list carries it). */
    static JsonObject roomInfo(JsonObject user, JsonObject room) throws Exception {
        return call(user, "room", "op", "room_info", "room_id", room.get("room_id").getAsString()).getAsJsonObject();
    }

    /** The user's own room, created through the server. */
    static JsonObject createRoom(JsonObject owner) throws Exception {
        return call(owner, "room", "op", "createroom").getAsJsonObject();
    }

    /** Makes the app's session this user's, as a login does. */
    static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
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
        for (JsonElement e : RoomServer.call(user, "room", "op", "onlinelist", "room_id", room.get("room_id").getAsString(), "page", "1").getAsJsonArray()) {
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
