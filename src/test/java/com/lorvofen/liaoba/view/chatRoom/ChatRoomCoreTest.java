/*
 * Drives the chat room screens end to end under Robolectric. Each test creates users and rooms
 * through server calls, logs one of those users into the app and enters the room through
 * ChatRoomActivity. It then waits until the screen, the voice client returned by rtc(), the
 * ChatRoomManager singleton and the server's own lists all agree. setUp opens a fresh chat room
 * session before every test and tearDown ends it, so the singleton's room state does not carry
 * over between tests. Results are read back from the server through call and RoomServer, and
 * waitFor polls each condition because the effects of a click arrive after the click returns.
 */
package com.lorvofen.liaoba.view.chatRoom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.ChatRoomCustomIncomingImageMessageViewHolder;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.common.wedget.floatView.FloatRoomView;
import com.lorvofen.liaoba.view.news.activity.RongCloudChatActivity;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;

import io.agora.rtc.Constants;
import io.rong.imkit.widget.ConversationView;

import static com.lorvofen.liaoba.AppTestSupport.*;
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

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // A new session is opened for every test; endChatRoomSession in tearDown is its
        // counterpart.
        AppTestSupport.newChatRoomSession();
    }

    @After
    public void tearDown() {
        AppTestSupport.endChatRoomSession();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void entersARoomTheTestCreated() throws Exception {
        // The user who creates the room is expected to hold CREATOR permission once inside it.
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);

        // An empty string is passed as the password because this room has none.
        ChatRoomActivity activity = enterRoom(room, "");

        waitFor("room shown", () -> text(activity, R.id.chat_room_title).equals(room.get("room_name").getAsString()));
        // The voice channel is named after the room's text_room field, not after its id.
        waitFor("voice channel joined", () -> room.get("text_room").getAsString().equals(rtc().getChannel()));
        waitFor("enter message echoed by the signalling channel", () -> ChatRoomManager.getInstance().getOnlineUser().contains(Util.getId()));
        assertEquals(UserPermission.CREATOR, ChatRoomManager.getInstance().getUserController().getUserPermission());
        // This checks the server's view separately from the client's state: the owner must be in
        // the server's online list too.
        assertTrue(RoomServer.onlineIds(owner, room).contains(owner.get("user_id").getAsString()));

        // The room's activity banner shows the server's activity; a tap opens its page.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.activity_banner)).getChildAt(0);
        // Both the adapter count and the rendered child count must reach 1. The adapter can know
        // about the activity before the pager has laid out its page, and the click below needs a
        // real child view.
        waitFor("activity banner", () -> banner.getAdapter().getCount() == 1 && banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page url carries the activity id 1 and the viewer's user id as query fields.
        assertTrue(page.getStringExtra("url").contains("do=activity&id=1&user_id=" + owner.get("user_id").getAsString()));
    }

    @Test
    public void reportOpensTheCustomerServiceChat() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject me = newUser(null);
        loginApp(me);
        ChatRoomActivity activity = enterRoomAndWait(room);

        // roomMenu picks the REPORT entry from the room's menu.
        roomMenu(activity, ChatRoomOperation.REPORT);

        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The customer service id 10003 travels as a targetId query parameter on the intent's data
        // URI, not as an extra.
        assertEquals("10003", chat.getData().getQueryParameter("targetId"));
        // Robolectric only records the start, so the chat screen is built by hand from the
        // captured intent.
        RongCloudChatActivity screen = track(Robolectric.buildActivity(RongCloudChatActivity.class, chat).setup().visible().get());
        // The desk's title shows, and its intimacy with this user starts at "0".
        waitFor("service user shown", () -> "Service Desk".equals(text(screen, R.id.toolbar_title)) && text(screen, R.id.intimacy).equals("0"));
        // The desk follows every user, so a stranger's message goes through.
        ConversationView conversation = conversation(screen);
        conversation.getInput().setText("Hello, my coins are missing");
        conversation.send();
        // Rows in the conversation read as the sender's name, a colon, then the text.
        waitFor("message kept", () -> texts(conversation).contains(name(me) + ": Hello, my coins are missing"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        // The owner sets password 1234 through the server before the guest tries 9999 in the app.
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "setpassword", "operation", "1234");
        JsonObject guest = newUser(null);
        loginApp(guest);

        ChatRoomActivity activity = enterRoom(room, "9999");

        // A refused entry closes the screen instead of leaving it open.
        waitFor("screen closed", activity::isFinishing);
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        // Neither side keeps a trace of the failed attempt: the server does not list the guest and
        // no voice channel was joined.
        assertFalse(RoomServer.onlineIds(owner, room).contains(guest.get("user_id").getAsString()));
        assertNull(rtc().getChannel());
    }

    @Test
    public void takesAndLeavesASeat() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        // Visitors may take a seat in this room.
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "room_on", "operation", "1");
        JsonObject guest = newUser(null);
        loginApp(guest);
        ChatRoomActivity activity = enterRoomAndWait(room);
        // Children of the seat list follow seat order, so child 0 is seat 1.
        RecyclerView seats = activity.findViewById(R.id.chat_room_seat_recycler);

        // Tapping an empty seat takes it directly, with no menu in between.
        seats.getChildAt(0).performClick();

        String name = guest.get("nickname").getAsString();
        waitFor("seat 1 shows the guest", () -> name.equals(((TextView) seats.getChildAt(0).findViewById(R.id.seat_member_name)).getText().toString()));
        // Taking a seat switches the voice client to the broadcaster role, so the guest can be
        // heard.
        waitFor("speaking role", () -> rtc().getClientRole() == Constants.CLIENT_ROLE_BROADCASTER);
        // The server's online row for the guest records on_seat as 1.
        assertEquals(1, onlineRow(owner, room, guest).get("on_seat").getAsInt());

        // Tapping one's own seat opens the seat tools; clickShown then presses the button to leave
        // the seat.
        seats.getChildAt(0).performClick();
        clickShown(activity, R.id.chat_tool_down_seat);

        // getIndexSeat returns a negative index when the user holds no seat.
        waitFor("seat 1 empty", () -> ChatRoomManager.getInstance().getIndexSeat(Util.getId()) < 0);
        waitFor("listening role", () -> rtc().getClientRole() == Constants.CLIENT_ROLE_AUDIENCE);
        // The quiet variant is used because this call sits inside a waitFor condition.
        waitFor("server seat freed", () -> onlineRowQuiet(owner, room, guest).get("on_seat").getAsInt() == 0);
    }

    @Test
    public void aNewcomerSeesWhoSits() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "room_on", "operation", "1");
        JsonObject guest = newUser(null);
        // The guest takes seat 2 from a second signalling client before the owner arrives, so the
        // owner can only learn of it from the room's existing state. Seat 2 is child 1, because
        // seats count from 1 and children from 0.
        io.agora.AgoraAPIOnlySignal guestDevice = RoomServer.enterElsewhere(guest, room, 2);
        loginApp(owner);
        RecyclerView seats = enterRoomAndWait(room).findViewById(R.id.chat_room_seat_recycler);

        waitFor("seat 2 shows the guest", () -> guest.get("nickname").getAsString().equals(((TextView) seats.getChildAt(1).findViewById(R.id.seat_member_name)).getText().toString()));
        // Logging the second client out keeps its presence from outliving the test.
        guestDevice.logout();
    }

    @Test
    public void sendsATextMessageAndSeesItInTheList() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterRoomAndWait(room);

        // The send-message button first reveals the message input.
        activity.findViewById(R.id.chat_room_bottom_send_msg).performClick();
        MessageInput input = activity.findViewById(R.id.chat_room_message_input);
        // The input's second child is the send button pressed next; after sending, the text box
        // must be empty again.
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
        ChatRoomActivity activity = enterRoomAndWait(room);
        // An 8x8 PNG in the cache directory gives the picker result a real file to point at.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.chat_room_bottom_send_pic).performClick();
        View screen = activity.getWindow().getDecorView();
        String album = app.getString(R.string.chat_room_operation_photo_take);
        // The menu entry's text comes from a string resource; the clicked view is the row that
        // holds that text.
        waitFor("picture menu", () -> hasText(screen, album));
        rowOf(findText(screen, album)).performClick();
        // The app asks for a result with ACTION_GET_CONTENT; receiveResult answers it with the
        // file's URI as the chosen item.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The sender's own picture returns over the signalling channel, so it is drawn by the
        // incoming image holder at position 0.
        RecyclerView list = activity.findViewById(R.id.chat_room_message_recycler);
        // Picked, uploaded through the OSS stand-in and sent over the signalling channel, it comes back as a picture message.
        waitFor("picture message in the list", () -> list.findViewHolderForAdapterPosition(0) instanceof ChatRoomCustomIncomingImageMessageViewHolder);
        // Tapping the picture opens it full width.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // The full-width viewer is the most recent dialog, and it holds an image view.
        assertNotNull(latestDialog().findViewById(R.id.image));
    }

    @Test
    public void anAdminKicksAUserWhoThenCannotEnter() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        // ADMIN permission on entry confirms that the server's setadmin call took effect before
        // the admin logged in.
        ChatRoomActivity activity = enterAsAdminWith(owner, room, guest);
        assertEquals(UserPermission.ADMIN, ChatRoomManager.getInstance().getUserController().getUserPermission());

        // The kill button on the guest's user card opens a confirmation dialog, and its submit
        // button carries out the kick.
        openUserCardFromOnlineList(activity, guest);
        clickShown(activity, R.id.chat_tool_kill_room);
        click(latestDialog(), R.id.submit);

        // The quiet variant is used here because the check runs inside a waitFor condition.
        waitFor("guest removed", () -> !RoomServer.onlineIdsQuiet(owner, room).contains(guest.get("user_id").getAsString()));

        // The guest now tries to enter with the app.
        clickExit(activity, R.id.chat_room_exit);
        // After leaving as admin, the same app logs in as the kicked guest.
        loginApp(guest);
        ChatRoomActivity again = enterRoom(room, "");
        waitFor("screen closed", again::isFinishing);
        // The ban is reported by a toast, and the screen finishes rather than opening the room.
        assertEquals("You have been banned from this room", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdminMakesAUserAMember() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        ChatRoomActivity activity = enterAsAdminWith(owner, room, guest);

        openUserCardFromOnlineList(activity, guest);
        clickShown(activity, R.id.chat_tool_member);
        // The member option is chosen from the dialog that the member tool opens.
        click(latestDialog(), R.id.chat_room_auth_member);

        // The server's stored role is compared with MEMBER's numeric user_type.
        waitFor("guest is a member on the server", () -> RoomServer.memberRole(owner, room, guest) == UserPermission.MEMBER.getUser_type());
    }

    @Test
    public void theOnlineListShowsWhoIsIn() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        // The guest joins through a server call alone, with no screen, so the online list can only
        // learn of the guest from the server.
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
        loginApp(owner);
        ChatRoomActivity activity = enterRoomAndWait(room);

        // Tapping the online count opens the list over the window, so the whole decor view is
        // searched for the names.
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
        ChatRoomActivity activity = enterRoomAndWait(room);

        // Exiting, unlike minimising, must clear the server's list, the voice channel and the
        // manager's room.
        clickExit(activity, R.id.chat_room_exit);

        assertTrue(activity.isFinishing());
        waitFor("server no longer lists the owner", () -> !RoomServer.onlineIdsQuiet(owner, room).contains(owner.get("user_id").getAsString()));
        waitFor("voice channel left", () -> rtc().getChannel() == null);
        // isChatRoomNotEmpty returning false means the manager no longer holds a room.
        assertFalse(ChatRoomManager.getInstance().isChatRoomNotEmpty());
    }

    @Test
    public void minimisesAndReturns() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enterRoomAndWait(room);

        // Minimising finishes the screen but keeps the manager's room and the voice channel.
        clickExit(activity, R.id.chat_room_small);

        assertTrue(activity.isFinishing());
        assertTrue(ChatRoomManager.getInstance().isChatRoomNotEmpty());
        assertEquals(room.get("text_room").getAsString(), rtc().getChannel());
        // Back on the main screen, the room's floating window shows; tapping it goes back into the room.
        Activity other = track(Robolectric.buildActivity(MainActivity.class).setup().get());
        FloatRoomView floatView = waitForFloatView(other);
        floatView.performClick();
        // The return start is read from the application's shadow rather than from other's.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), back.getComponent().getClassName());
        ChatRoomActivity again = track(Robolectric.buildActivity(ChatRoomActivity.class, back).setup().get());
        waitFor("room shown again", () -> text(again, R.id.chat_room_title).equals(room.get("room_name").getAsString()));
        // Going back into the room leaves the voice client on the same channel.
        assertEquals(room.get("text_room").getAsString(), rtc().getChannel());
        assertTrue(RoomServer.onlineIds(owner, room).contains(owner.get("user_id").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    /** The guest joins the room, and a new admin of it enters with the app. */
    private static ChatRoomActivity enterAsAdminWith(JsonObject owner, JsonObject room, JsonObject guest) throws Exception {
        // The owner makes a new user an admin before that user logs in, and the guest joins
        // through the server, so the guest is already listed when the admin enters.
        JsonObject admin = newUser(null);
        call(owner, "room", "op", "setadmin", "room_id", roomId(room), "other_id", admin.get("user_id").getAsString(), "operation_type", "add");
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
        loginApp(admin);
        return enterRoomAndWait(room);
    }

    /**
     * Only page 1 of onlinelist is scanned. A user listed further down would be reported as
     * missing through an AssertionError.
     */
    private static JsonObject onlineRow(JsonObject user, JsonObject room, JsonObject who) throws Exception {
        for (JsonElement e : call(user, "room", "op", "onlinelist", "room_id", roomId(room), "page", "1").getAsJsonArray()) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(who.get("user_id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("not online: " + who.get("user_id"));
    }

    /**
     * Wraps checked exceptions in IllegalStateException so that the lookup can sit inside waitFor
     * conditions, where onlineRow itself is never used.
     */
    private static JsonObject onlineRowQuiet(JsonObject user, JsonObject room, JsonObject who) {
        try {
            return onlineRow(user, room, who);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The one-element array lets the lambda store what it finds. Each poll rescans every view held
     * by the window manager's shadow and keeps the last FloatRoomView it meets.
     */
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
