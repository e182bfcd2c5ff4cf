package com.lorvofen.liaoba.view.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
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

import stubserver.StubServer;

/** Test side of the home tests: users, rooms, follows and gifts made through the stand-in server, as the app requests them. */
final class HomeServer {

    private static int mobiles = 0;
    private static int names = 0;

    private HomeServer() {
    }

    /** The shared stand-in server, with this JVM's http proxy (and the app's client) pointed at it. */
    static StubServer start() {
        StubServer server = AppTestSupport.server();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Util.initOKHttptils();
        return server;
    }

    /** A name no other test uses. */
    static String unique(String prefix) {
        return prefix + " " + Long.toString(System.nanoTime() % 100000000L, 36) + (++names);
    }

    static JsonElement call(JsonObject user, String apiName, Object... kv) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        if (user != null) {
            data.put("user_id", user.get("user_id").getAsString());
            data.put("token", user.get("token").getAsString());
        }
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], String.valueOf(kv[i + 1]));
        String url = "http://api.example/app/index.php?i=6&c=entry&m=db_play&do=api_request&Api_name=" + apiName
                + "&Api_data=" + URLEncoder.encode(new Gson().toJson(data), "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        JsonObject envelope;
        try (InputStream in = c.getInputStream()) {
            envelope = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (envelope.get("error").getAsInt() != 200) throw new IllegalStateException(apiName + ": " + envelope.get("data"));
        return envelope.get("data");
    }

    /** Registers by SMS code, logs in and takes the given nickname; returns the login data (user_id, token, ...). */
    static JsonObject newUser(StubServer server, String nickname) throws Exception {
        String mobile = "1370000" + String.format("%04d", ++mobiles);
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server.lastSmsCode(mobile));
        JsonObject user = call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
        call(user, "change_user", "op", "nickname", "nickname", nickname);
        user.addProperty("nickname", nickname);
        return user;
    }

    /** The owner's room, created and named through the server; returns its room_id. */
    static String newRoom(JsonObject owner, String name) throws Exception {
        String roomId = call(owner, "room", "op", "createroom").getAsJsonObject().get("room_id").getAsString();
        setRoom(owner, roomId, "room_name", name);
        return roomId;
    }

    static void setRoom(JsonObject owner, String roomId, String type, String value) throws Exception {
        call(owner, "room", "op", "setroominfo", "room_id", roomId, "type", type, "operation", value);
    }

    /** Gives `number` gifts of the given id from sender to receiver in the room, coins granted first. */
    static void gift(StubServer server, JsonObject sender, JsonObject receiver, String roomId, String giftId, int number) throws Exception {
        server.grant(sender.get("user_id").getAsInt(), 2000.0 * number, 0);
        call(sender, "gift", "room_id", roomId, "beneficiary", receiver.get("user_id").getAsString(), "gift_id", giftId, "gift_number", number);
    }

    /** Makes the app's session this user's, as a login does. */
    static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
    }

    /** Every text the list shows, scrolling it row by row. */
    static List<String> listTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppTestSupport.waitFor(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) out.addAll(AppTestSupport.texts(holder.itemView));
        }
        return out;
    }

    /** Clicks the list row showing the text. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Hosts one app fragment, as MainActivity hosts HomeFragment. */
    public static class Host extends AppCompatActivity {
        static Class<? extends Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, Fragment.instantiate(this, fragment.getName())).commitNow();
        }
    }
}
