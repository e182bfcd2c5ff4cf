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
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.services.ChatRoomService;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.agora.rtc.RtcEngine;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stand-in server, waiting on the main looper, screen texts and screenshots. */
public final class AppTestSupport {

    private static StubServer server;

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

    // ------------------------------------------------------------------ chat room

    /** A new room session per test: permissions, network, no room manager, a fresh voice engine (they live per process). */
    public static void resetRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Util.initOKHttptils();
        Field instance = ChatRoomManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RtcEngine.destroy();
        // As the first screen does once RECORD_AUDIO is granted.
        ((BaseApplication) app).initWorkerThread();
        // ChatRoomService's report loop sleeps with SystemClock.sleep, which Robolectric's paused clock returns from at
        // once (moving the clock 5 minutes), so bound here it would report in a tight loop: the room goes without it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, ChatRoomService.class));
    }

    /** Enters the way the app does (ChatRoomEnterUtil / ChatRoomActivity.start) and opens the started screen. */
    public static ChatRoomActivity enterRoom(JsonObject room, String password) {
        Application app = RuntimeEnvironment.getApplication();
        if (password.isEmpty()) {
            ChatRoomEnterUtil.enterRoom(app, roomId(room), room.get("text_room").getAsString(), "");
        } else {
            ChatRoomActivity.start(app, roomId(room), room.get("text_room").getAsString(), password);
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
    }

    /** Enters and waits until the room, the voice channel and the signalling channel have the user. */
    public static ChatRoomActivity enterRoomAndWait(JsonObject room) throws Exception {
        ChatRoomActivity activity = enterRoom(room, "");
        waitFor("room entered", () -> ChatRoomManager.getInstance().isChatRoomNotEmpty()
                && room.get("text_room").getAsString().equals(rtc().getChannel())
                && ChatRoomManager.getInstance().getOnlineUser().contains(Util.getId()));
        idle();
        return activity;
    }

    /** The room's close button, then the given choice (leave, minimise) in its dialog. */
    public static void clickExit(Activity activity, int choice) throws Exception {
        activity.findViewById(R.id.top_close).performClick();
        click(latestDialog(), choice);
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

    /** Runs the main looper (where network answers and signalling callbacks land) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    public static Dialog latestDialog() throws Exception {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of an overlay (user card, lists) laid over the screen once it is shown. */
    public static void clickShown(Activity activity, int id) throws Exception {
        waitFor("view shown", () -> {
            View v = activity.getWindow().getDecorView().findViewById(id);
            return v != null && v.isShown();
        });
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    public static void click(Dialog dialog, int id) throws Exception {
        View view = dialog.findViewById(id);
        assertNotNull("view in dialog", view);
        view.performClick();
        idle();
    }

    public static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    public static View findText(View root, String text) {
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

    /** The list row holding this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
