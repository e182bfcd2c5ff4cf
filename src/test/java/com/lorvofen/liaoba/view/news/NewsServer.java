package com.lorvofen.liaoba.view.news;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;

import android.content.Intent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

/** Test side of the news tests: users and their actions made on the stand-in server, and the app's session. */
final class NewsServer {

    private static int mobiles = 0;

    private NewsServer() {
    }

    static StubServer start() {
        StubServer server = AppTestSupport.server();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Util.initOKHttptils();
        return server;
    }

    /** One action on the server as this user (null: no session); returns "data", throws on an error code. */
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

    /** Registers by SMS code, logs in and takes a nickname; returns the login data (user_id, token, talk_token, ...). */
    static JsonObject newUser(StubServer server, String nickname) throws Exception {
        String mobile = "1350000" + String.format("%04d", ++mobiles);
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server.lastSmsCode(mobile));
        JsonObject user = call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
        call(user, "change_user", "op", "nickname", "nickname", nickname);
        user.addProperty("nickname", nickname);
        return user;
    }

    static void follow(JsonObject user, JsonObject other) throws Exception {
        call(user, "friends", "op", "operation_follow", "follow", other.get("user_id").getAsString(), "type", 1);
    }

    /** Makes the app's session this user's and sends the broadcast the login screens send after a login. */
    static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
        BaseApplication.getInstance().sendBroadcast(new Intent("rong_cloud_connect"));
    }

    static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    static String name(JsonObject user) {
        return user.get("nickname").getAsString();
    }
}
