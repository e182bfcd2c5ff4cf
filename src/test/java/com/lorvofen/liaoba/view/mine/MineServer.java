package com.lorvofen.liaoba.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test side of the mine tests: users made through the stand-in server, the app's session, and taps on screens. */
final class MineServer {

    private static int mobiles = 0;

    private MineServer() {
    }

    /** The shared stand-in server, with the http proxy (and the app's client) pointed at it. */
    static StubServer start() {
        StubServer server = AppTestSupport.server();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Util.initOKHttptils();
        return server;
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

    /** Registers by SMS code, logs in and takes a nickname; returns the login data (user_id, token, ...). */
    static JsonObject newUser(StubServer server, String nickname) throws Exception {
        String mobile = "1360000" + String.format("%04d", ++mobiles);
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server.lastSmsCode(mobile));
        JsonObject user = call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
        call(user, "change_user", "op", "nickname", "nickname", nickname);
        user.addProperty("nickname", nickname);
        return user;
    }

    /** The user's profile as the server gives it to that user. */
    static JsonObject profile(JsonObject user) throws Exception {
        return call(user, "usercenter").getAsJsonObject();
    }

    /** How many users the server has on this user's blacklist. */
    static int blackCount(JsonObject user) {
        try {
            return call(user, "list", "op", "black_list").getAsJsonArray().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Makes the app's session this user's, as a login does. */
    static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
    }

    /** Starts the activity the given one asked for last (it must be of the class given). */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().visible().get();
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    /** The shown view whose text is exactly this, or null. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + " in " + AppTestSupport.texts(root));
        v.performClick();
        AppTestSupport.waitFor(() -> true);
    }

    /** Taps the list row that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppTestSupport.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.waitFor(() -> true);
    }
}
