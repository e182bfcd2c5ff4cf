package com.lorvofen.liaoba.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.AppTestSupport;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Test side of the wallet tests: users and moves made through the stand-in server, and steps through the app's screens. */
final class WalletServer {

    private static int mobiles = 0;

    private WalletServer() {
    }

    /** The shared stand-in server, with this JVM's http proxy (and the app's client) pointed at it. */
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

    /** Registers a new mobile by SMS code and logs in; returns the login data (user_id, token, mobile). */
    static JsonObject newUser(StubServer server) throws Exception {
        String mobile = "1391" + String.format("%07d", (System.nanoTime() / 1000 + ++mobiles) % 10000000);
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server.lastSmsCode(mobile));
        JsonObject user = call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
        user.addProperty("mobile", mobile);
        return user;
    }

    /** Makes the app's session this user's, as a login does. */
    static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
    }

    static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /** {coins (credit1), diamonds (credit2)} as the server holds them. */
    static double[] balances(JsonObject user) throws Exception {
        JsonObject u = call(user, "usercenter").getAsJsonObject();
        return new double[]{u.get("credit1").getAsDouble(), u.get("credit2").getAsDouble()};
    }

    /** The server's recharge orders of this user (read from the stand-in's memory). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(StubServer server, JsonObject user) throws Exception {
        Field f = StubServer.class.getDeclaredField("orders");
        f.setAccessible(true);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> o : (List<Map<String, Object>>) f.get(server)) {
                if (o.get("user_id").equals(id(user))) out.add(o);
            }
        }
        return out;
    }

    /** Starts the activity of this type that the given one started, as Android would (other starts are passed over). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())));
        if (intent == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Taps the row of this entry in the menu picker shown over the activity (pay entries show only an icon). */
    static void pick(Activity activity, DialogHelper.CommonOperation entry) {
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.recycler_menu) != null);
        RecyclerView menu = activity.getWindow().getDecorView().findViewById(R.id.recycler_menu);
        int position = ((BaseRecyclerAdapter<?, ?>) menu.getAdapter()).getList().indexOf(entry);
        if (position < 0) throw new AssertionError("no menu entry " + entry);
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        tapRow(menu, position);
    }

    /** Taps the list's row at this position. */
    static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /** Every text the list's rows show. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(texts(list.getChildAt(i)));
        return out;
    }

    /** Waits until a toast with this text has been shown. */
    static void toast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }
}
