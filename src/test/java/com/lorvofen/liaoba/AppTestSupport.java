package com.lorvofen.liaoba;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.services.ChatRoomService;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.agora.rtc.RtcEngine;
import io.rong.imkit.widget.ConversationView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the stand-in server and users, rooms and actions made on it as the app requests them,
 * the app's session, waiting on the main looper, steps through screens, screen texts and screenshots.
 */
public final class AppTestSupport {

    private static StubServer server;
    /** One counter for every number and name handed out in this environment (which has its own server). */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final List<Activity> OPENED = new ArrayList<>();
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server once per test environment and points the app's plain-http hosts at
     * it on every call (each Robolectric environment has its own copy of this class and server).
     */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.startAsProxy();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** The stand-in server, with the app's http client (re)built to go through the proxy. */
    public static StubServer start() {
        StubServer s = server();
        Util.initOKHttptils();
        return s;
    }

    /** A mobile number no other user of this server has. */
    public static String newMobile() {
        return "137" + String.format("%08d", SEQ.incrementAndGet());
    }

    /** A name no other test uses. */
    public static String unique(String prefix) {
        return prefix + " " + Long.toString(System.nanoTime() % 100000000L, 36) + SEQ.incrementAndGet();
    }

    /** One action on the server as the app requests it, as this user (null: no session); returns the envelope's data, throws on an error code. */
    public static JsonElement call(JsonObject user, String apiName, Object... kv) throws Exception {
        JsonObject envelope = raw(user, apiName, kv);
        if (envelope.get("error").getAsInt() != 200) throw new IllegalStateException(apiName + ": " + envelope.get("msg"));
        return envelope.get("data");
    }

    /** The same action's whole envelope (error, msg, data), whatever its code. */
    public static JsonObject raw(JsonObject user, String apiName, Object... kv) throws Exception {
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
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Registers a new mobile by SMS code, logs in and, unless nickname is null, takes that nickname;
     * returns the login data (user_id, token, talk_token, nickname, mobile, ...).
     */
    public static JsonObject newUser(String nickname) throws Exception {
        String mobile = newMobile();
        call(null, "sms", "mobile", mobile);
        call(null, "register", "mobile", mobile, "password", Util.encrypt("secret1"), "code", server().lastSmsCode(mobile));
        JsonObject user = call(null, "login", "op", "mobile", "mobile", mobile, "password", Util.encrypt("secret1")).getAsJsonObject();
        if (nickname != null) {
            call(user, "change_user", "op", "nickname", "nickname", nickname);
            user.addProperty("nickname", nickname);
        }
        user.addProperty("mobile", mobile);
        return user;
    }

    /** Makes the app's session this user's and sends the broadcast the login screens send after a login. */
    public static void loginApp(JsonObject user) {
        SharedPre.putBoolean("isLogin", true);
        Util.saveUserInfo(new Gson().fromJson(user, User.class));
        BaseApplication.getInstance().sendBroadcast(new Intent("rong_cloud_connect"));
    }

    public static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    public static String name(JsonObject user) {
        return user.get("nickname").getAsString();
    }

    /** Adds coins (credit1) and diamonds (credit2) to the user on the server. */
    public static void grant(JsonObject user, double coins, double diamonds) {
        server().grant(user.get("user_id").getAsInt(), coins, diamonds);
    }

    /** The owner's own room, created through the server (room_id, room_name, text_room, ...). */
    public static JsonObject createRoom(JsonObject owner) throws Exception {
        return call(owner, "room", "op", "createroom").getAsJsonObject();
    }

    /** The user follows the other one on the server. */
    public static void follow(JsonObject user, JsonObject other) throws Exception {
        call(user, "friends", "op", "operation_follow", "follow", id(other), "type", 1);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().visible().get();
    }

    /**
     * Starts the activity the given one started next, as Android would; it must be of the class given. Permission
     * requests are passed over: ModelActivity asks 500 ms after it is made, which lands between starts when the clock moves.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        assertEquals(intent.toString(), type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().visible();
        SCREENS.removeIf(s -> s.get().getApplication() != RuntimeEnvironment.getApplication());
        SCREENS.add(screen);
        waitFor(() -> true);
        return screen.get();
    }

    /**
     * After a test: destroys the screens next() opened in it, as Android does with screens closed, so their answers
     * still on their way go nowhere (in the next test, without this session, a screen asking again gets 403 and the chooser).
     */
    public static void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            if (!SCREENS.get(i).get().isDestroyed()) SCREENS.get(i).destroy();
        }
        SCREENS.clear();
    }

    /** Clicks, then runs the main looper (Butter Knife's click debounce re-enables from it). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Clicks the list row that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks the list's row at this position. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /** Every text the list shows, scrolling it row by row. */
    public static List<String> listTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) out.addAll(texts(holder.itemView));
        }
        return out;
    }

    /** Waits until a toast with this text has been shown. */
    public static void toast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every shown TextView (buttons and edits included) under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ------------------------------------------------------------------ chat rooms

    /** Before a chat room test: a new room manager and voice engine, as a fresh process has them. */
    public static void newChatRoomSession() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Util.initOKHttptils();
        // The room manager, the voice engine and the music loader live for the whole process; each test starts a new one.
        Field instance = ChatRoomManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RtcEngine.destroy();
        // A new event bus too: room screens of earlier tests (Robolectric runs no onDestroy for them) stay subscribed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // As the first screen does once RECORD_AUDIO is granted.
        ((BaseApplication) app).initWorkerThread();
        // ChatRoomService's report loop sleeps with SystemClock.sleep, which Robolectric's paused clock returns from at
        // once (moving the clock 5 minutes), so bound here it would report in a tight loop: the room goes without it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, ChatRoomService.class));
    }

    /** After a chat room test: finishes the screens it opened and leaves the room. */
    public static void endChatRoomSession() {
        for (Activity a : OPENED) {
            if (!a.isDestroyed()) a.finish();
        }
        OPENED.clear();
        if (ChatRoomManager.getInstance() != null) ChatRoomManager.getInstance().exit();
    }

    /** Keeps the screen to be finished by endChatRoomSession. */
    public static <A extends Activity> A track(A activity) {
        OPENED.add(activity);
        return activity;
    }

    /** Opens the screen the activity (or, with null, the application) started last. */
    public static <A extends Activity> A open(Activity from, Class<A> type) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " (" + intent + ")");
        }
        return track(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Enters the way the app does (ChatRoomEnterUtil / ChatRoomActivity.start) and opens the started screen. */
    public static ChatRoomActivity enterRoom(JsonObject room, String password) {
        Application app = RuntimeEnvironment.getApplication();
        if (password.isEmpty()) {
            ChatRoomEnterUtil.enterRoom(app, roomId(room), room.get("text_room").getAsString(), "");
        } else {
            ChatRoomActivity.start(app, roomId(room), room.get("text_room").getAsString(), password);
        }
        return open(null, ChatRoomActivity.class);
    }

    /** Enters and waits until the room, its voice channel and the signalling echo are there. */
    public static ChatRoomActivity enterRoomAndWait(JsonObject room) throws Exception {
        ChatRoomActivity activity = enterRoom(room, "");
        waitForRoom(room);
        // The header, and the avatar's tap that opens the room details, come with a second room info request.
        waitFor("room header", () -> room.get("room_name").getAsString().equals(text(activity, com.lorvofen.liaoba.R.id.chat_room_title)));
        return activity;
    }

    public static void waitForRoom(JsonObject room) {
        waitFor("room entered", () -> ChatRoomManager.getInstance().isChatRoomNotEmpty()
                && room.get("text_room").getAsString().equals(rtc().getChannel())
                && ChatRoomManager.getInstance().getOnlineUser().contains(Util.getId()));
        idle();
    }

    /** Leaves the room through its close button and the exit dialog's choice (exit or minimise). */
    public static void clickExit(ChatRoomActivity activity, int choice) throws Exception {
        activity.findViewById(com.lorvofen.liaoba.R.id.top_close).performClick();
        click(latestDialog(), choice);
        idle();
    }

    /** Picks an entry of the room's "more" menu. */
    public static void roomMenu(ChatRoomActivity roomScreen, ChatRoomOperation operation) {
        roomScreen.findViewById(com.lorvofen.liaoba.R.id.top_more).performClick();
        clickText(roomScreen.getWindow().getDecorView(), operation.getOperation());
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    public static RtcEngine rtc() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getWorkerThread().getRtcEngine();
    }

    public static String roomId(JsonObject room) {
        return room.get("room_id").getAsString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor, naming what did not happen. */
    public static void waitFor(String what, BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for: " + what);
        }
    }

    public static Dialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of an overlay (user card, lists, menus) laid over the screen once it is shown. */
    public static void clickShown(Activity activity, int id) {
        waitFor("view shown", () -> {
            View v = activity.getWindow().getDecorView().findViewById(id);
            return v != null && v.isShown();
        });
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    /** Clicks the shown row (or view) with this text once it is there. */
    public static void clickText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    public static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        if (view == null) throw new AssertionError("view not in dialog");
        view.performClick();
        idle();
    }

    public static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The chat screen's conversation view (RongCloud stand-in). */
    public static ConversationView conversation(Activity chat) {
        return findConversation(chat.getWindow().getDecorView());
    }

    private static ConversationView findConversation(View v) {
        if (v instanceof ConversationView) return (ConversationView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ConversationView found = findConversation(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Opens the online list and taps this user, which shows the user card over the room. */
    public static void openUserCardFromOnlineList(ChatRoomActivity activity, JsonObject user) {
        activity.findViewById(com.lorvofen.liaoba.R.id.chat_room_online_tv).performClick();
        View screen = activity.getWindow().getDecorView();
        String name = user.get("nickname").getAsString();
        waitFor(name + " in the online list", () -> hasText(screen, name));
        rowOf(findText(screen, name)).performClick();
        idle();
    }
}
