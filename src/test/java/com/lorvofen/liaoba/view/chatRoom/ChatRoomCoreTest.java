package com.lorvofen.liaoba.view.chatRoom;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.services.ChatRoomService;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.ChatRoomCustomIncomingImageMessageViewHolder;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.wedget.floatView.FloatRoomView;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.createRoom;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room core, driven through the app's screens against the stand-in server and the Agora stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomCoreTest {

    private Application app;
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The room manager, the voice engine and the music loader live for the whole process; each test starts a new one.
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

    @After
    public void tearDown() {
        for (Activity a : opened) {
            if (!a.isDestroyed()) a.finish();
        }
        if (ChatRoomManager.getInstance() != null) ChatRoomManager.getInstance().exit();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void entersARoomTheTestCreated() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);

        ChatRoomActivity activity = enter(room, "");

        waitFor("room shown", () -> text(activity, R.id.chat_room_title).equals(room.get("room_name").getAsString()));
        waitFor("voice channel joined", () -> room.get("text_room").getAsString().equals(rtc().getChannel()));
        waitFor("enter message echoed by the signalling channel", () -> ChatRoomManager.getInstance().getOnlineUser().contains(Util.getId()));
        assertEquals(UserPermission.CREATOR, ChatRoomManager.getInstance().getUserController().getUserPermission());
        assertTrue(onlineIds(owner, room).contains(owner.get("user_id").getAsString()));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        call(owner, "room", "op", "setroominfo", "room_id", id(room), "type", "setpassword", "operation", "1234");
        JsonObject guest = newUser(null);
        loginApp(guest);

        ChatRoomActivity activity = enter(room, "9999");

        waitFor("screen closed", activity::isFinishing);
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        assertFalse(onlineIds(owner, room).contains(guest.get("user_id").getAsString()));
        assertNull(rtc().getChannel());
    }

    @Test
    public void takesAndLeavesASeat() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        // Visitors may take a seat in this room.
        call(owner, "room", "op", "setroominfo", "room_id", id(room), "type", "room_on", "operation", "1");
        JsonObject guest = newUser(null);
        loginApp(guest);
        ChatRoomActivity activity = enterAndWait(room);
        RecyclerView seats = activity.findViewById(R.id.chat_room_seat_recycler);

        seats.getChildAt(0).performClick();

        String name = guest.get("nickname").getAsString();
        waitFor("seat 1 shows the guest", () -> name.equals(((TextView) seats.getChildAt(0).findViewById(R.id.seat_member_name)).getText().toString()));
        waitFor("speaking role", () -> rtc().getClientRole() == Constants.CLIENT_ROLE_BROADCASTER);
        assertEquals(1, onlineRow(owner, room, guest).get("on_seat").getAsInt());

        seats.getChildAt(0).performClick();
        clickShown(activity, R.id.chat_tool_down_seat);

        waitFor("seat 1 empty", () -> ChatRoomManager.getInstance().getIndexSeat(Util.getId()) < 0);
        waitFor("listening role", () -> rtc().getClientRole() == Constants.CLIENT_ROLE_AUDIENCE);
        waitFor("server seat freed", () -> onlineRowQuiet(owner, room, guest).get("on_seat").getAsInt() == 0);
    }

    @Test
    public void sendsATextMessageAndSeesItInTheList() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterAndWait(room);

        activity.findViewById(R.id.chat_room_bottom_send_msg).performClick();
        MessageInput input = activity.findViewById(R.id.chat_room_message_input);
        input.getInputEditText().setText("hello room");
        ((ViewGroup) input).getChildAt(1).performClick();

        View list = activity.findViewById(R.id.chat_room_message_recycler);
        waitFor("message in the list", () -> hasText(list, "hello room"));
        assertEquals("", input.getInputEditText().getText().toString());
    }

    @Test
    public void sendsAPictureAndSeesItInTheList() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterAndWait(room);
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.chat_room_bottom_send_pic).performClick();
        View screen = activity.getWindow().getDecorView();
        String album = app.getString(R.string.chat_room_operation_photo_take);
        waitFor("picture menu", () -> hasText(screen, album));
        rowOf(findText(screen, album)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        RecyclerView list = activity.findViewById(R.id.chat_room_message_recycler);
        // Picked, uploaded through the OSS stand-in and sent over the signalling channel, it comes back as a picture message.
        waitFor("picture message in the list", () -> list.findViewHolderForAdapterPosition(0) instanceof ChatRoomCustomIncomingImageMessageViewHolder);
        // Tapping the picture opens it full width.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        assertNotNull(latestDialog().findViewById(R.id.image));
    }

    @Test
    public void anAdminKicksAUserWhoThenCannotEnter() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject admin = newUser(null);
        JsonObject guest = newUser(null);
        call(owner, "room", "op", "setadmin", "room_id", id(room), "other_id", admin.get("user_id").getAsString(), "operation_type", "add");
        call(guest, "room", "op", "joinroom", "room_id", id(room), "password", "");
        loginApp(admin);
        ChatRoomActivity activity = enterAndWait(room);
        assertEquals(UserPermission.ADMIN, ChatRoomManager.getInstance().getUserController().getUserPermission());

        openUserCardFromOnlineList(activity, guest);
        clickShown(activity, R.id.chat_tool_kill_room);
        click(latestDialog(), R.id.submit);

        waitFor("guest removed", () -> !onlineIdsQuiet(owner, room).contains(guest.get("user_id").getAsString()));

        // The guest now tries to enter with the app.
        clickExit(activity, R.id.chat_room_exit);
        loginApp(guest);
        ChatRoomActivity again = enter(room, "");
        waitFor("screen closed", again::isFinishing);
        assertEquals("You have been banned from this room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdminMakesAUserAMember() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject admin = newUser(null);
        JsonObject guest = newUser(null);
        call(owner, "room", "op", "setadmin", "room_id", id(room), "other_id", admin.get("user_id").getAsString(), "operation_type", "add");
        call(guest, "room", "op", "joinroom", "room_id", id(room), "password", "");
        loginApp(admin);
        ChatRoomActivity activity = enterAndWait(room);

        openUserCardFromOnlineList(activity, guest);
        clickShown(activity, R.id.chat_tool_member);
        click(latestDialog(), R.id.chat_room_auth_member);

        waitFor("guest is a member on the server", () -> memberRole(owner, room, guest) == UserPermission.MEMBER.getUser_type());
    }

    @Test
    public void theOnlineListShowsWhoIsIn() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        call(guest, "room", "op", "joinroom", "room_id", id(room), "password", "");
        loginApp(owner);
        ChatRoomActivity activity = enterAndWait(room);

        activity.findViewById(R.id.chat_room_online_tv).performClick();

        View online = activity.getWindow().getDecorView();
        waitFor("both in the online list", () -> hasText(online, guest.get("nickname").getAsString())
                && hasText(online, owner.get("nickname").getAsString()));
    }

    @Test
    public void leavesTheRoom() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterAndWait(room);

        clickExit(activity, R.id.chat_room_exit);

        assertTrue(activity.isFinishing());
        waitFor("server no longer lists the owner", () -> !onlineIdsQuiet(owner, room).contains(owner.get("user_id").getAsString()));
        waitFor("voice channel left", () -> rtc().getChannel() == null);
        assertFalse(ChatRoomManager.getInstance().isChatRoomNotEmpty());
    }

    @Test
    public void minimisesAndReturns() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterAndWait(room);

        clickExit(activity, R.id.chat_room_small);

        assertTrue(activity.isFinishing());
        assertTrue(ChatRoomManager.getInstance().isChatRoomNotEmpty());
        assertEquals(room.get("text_room").getAsString(), rtc().getChannel());
        // Back on the main screen, the room's floating window shows; tapping it goes back into the room.
        Activity other = track(Robolectric.buildActivity(MainActivity.class).setup().get());
        FloatRoomView floatView = waitForFloatView(other);
        floatView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), back.getComponent().getClassName());
        ChatRoomActivity again = track(Robolectric.buildActivity(ChatRoomActivity.class, back).setup().get());
        waitFor("room shown again", () -> text(again, R.id.chat_room_title).equals(room.get("room_name").getAsString()));
        assertEquals(room.get("text_room").getAsString(), rtc().getChannel());
        assertTrue(onlineIds(owner, room).contains(owner.get("user_id").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    /** Enters the way the app does (ChatRoomEnterUtil / ChatRoomActivity.start) and opens the started screen. */
    private ChatRoomActivity enter(JsonObject room, String password) {
        if (password.isEmpty()) {
            ChatRoomEnterUtil.enterRoom(app, id(room), room.get("text_room").getAsString(), "");
        } else {
            ChatRoomActivity.start(app, id(room), room.get("text_room").getAsString(), password);
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        return track(Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get());
    }

    private ChatRoomActivity enterAndWait(JsonObject room) throws Exception {
        ChatRoomActivity activity = enter(room, "");
        waitFor("room entered", () -> ChatRoomManager.getInstance().isChatRoomNotEmpty()
                && room.get("text_room").getAsString().equals(rtc().getChannel())
                && ChatRoomManager.getInstance().getOnlineUser().contains(Util.getId()));
        idle();
        return activity;
    }

    private void clickExit(ChatRoomActivity activity, int choice) throws Exception {
        activity.findViewById(R.id.top_close).performClick();
        click(latestDialog(), choice);
        idle();
    }

    /** Opens the online list and taps this user, which shows the user card over the room. */
    private static void openUserCardFromOnlineList(ChatRoomActivity activity, JsonObject user) throws Exception {
        activity.findViewById(R.id.chat_room_online_tv).performClick();
        View screen = activity.getWindow().getDecorView();
        String name = user.get("nickname").getAsString();
        waitFor(name + " in the online list", () -> hasText(screen, name));
        rowOf(findText(screen, name)).performClick();
        idle();
    }

    /** The user's role in the room's member list on the server (0 when not listed). */
    private static int memberRole(JsonObject asker, JsonObject room, JsonObject user) {
        try {
            for (JsonElement e : call(asker, "room", "op", "memberlist", "room_id", id(room), "page", "1").getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("user_id").getAsString().equals(user.get("user_id").getAsString())) return row.get("user_type").getAsInt();
            }
            return 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private <A extends Activity> A track(A activity) {
        opened.add(activity);
        return activity;
    }

    private static RtcEngine rtc() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getWorkerThread().getRtcEngine();
    }

    private static String id(JsonObject room) {
        return room.get("room_id").getAsString();
    }

    private static List<String> onlineIds(JsonObject user, JsonObject room) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : call(user, "room", "op", "onlinelist", "room_id", id(room), "page", "1").getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("user_id").getAsString());
        }
        return ids;
    }

    private static List<String> onlineIdsQuiet(JsonObject user, JsonObject room) {
        try {
            return onlineIds(user, room);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject onlineRow(JsonObject user, JsonObject room, JsonObject who) throws Exception {
        for (JsonElement e : call(user, "room", "op", "onlinelist", "room_id", id(room), "page", "1").getAsJsonArray()) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(who.get("user_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("not online: " + who.get("user_id"));
    }

    private static JsonObject onlineRowQuiet(JsonObject user, JsonObject room, JsonObject who) {
        try {
            return onlineRow(user, room, who);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where network answers and signalling callbacks land) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    private static Dialog latestDialog() throws Exception {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of an overlay (user card, lists) laid over the room screen once it is shown. */
    private static void clickShown(Activity activity, int id) throws Exception {
        waitFor("view shown", () -> {
            View v = activity.getWindow().getDecorView().findViewById(id);
            return v != null && v.isShown();
        });
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) throws Exception {
        View view = dialog.findViewById(id);
        assertNotNull("view in dialog", view);
        view.performClick();
        idle();
    }

    private static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    private static View findText(View root, String text) {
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
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static FloatRoomView waitForFloatView(Activity activity) throws Exception {
        final FloatRoomView[] found = new FloatRoomView[1];
        waitFor("floating room window", () -> {
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
                if (v instanceof FloatRoomView) found[0] = (FloatRoomView) v;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
