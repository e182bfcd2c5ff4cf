/*
 * Exercises the room owner's tools through the room's more menu and the room settings screen.
 * setUp starts a chat room session and creates a fresh owner and room. Most tests then enter as
 * the owner, drive a settings or child screen, and check both the server's room info through info
 * and the room cached in ChatRoomManager. Child screens are picked up with open and hand their
 * results back through returnResult. The ban tests call the room API directly and check the
 * server's replies and blacklist pages.
 */
package com.lorvofen.liaoba.view.chatRoom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomBlackListActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomInfoEditActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomSettingActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomTagSetActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomThemesActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.lorvofen.liaoba.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room owner's tools, from the room's "more" menu and the room settings screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomOwnerToolsTest {

    /**
     * Recreated for every test by setUp, with room owned by owner.
     */
    private JsonObject owner;
    private JsonObject room;

    @Before
    public void setUp() throws Exception {
        newChatRoomSession();
        owner = newUser(null);
        room = createRoom(owner);
    }

    @After
    public void tearDown() {
        endChatRoomSession();
    }

    @Test
    public void renamesTheRoomAndChangesItsNotice() throws Exception {
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());

        edit(settings, R.id.chat_room_name, "Night owls");
        waitFor("new name shown", () -> texts(settings).contains("Night owls"));
        // The new name must show on the server and in the room cached by ChatRoomManager.
        assertEquals("Night owls", info(owner).get("room_name").getAsString());
        assertEquals("Night owls", ChatRoomManager.getInstance().getRoomInfo().getRoom_name());

        edit(settings, R.id.chat_room_notice, "Quiet after midnight");
        waitFor("new notice in the room", () -> "Quiet after midnight".equals(ChatRoomManager.getInstance().getRoomInfo().getRoom_report()));
        assertEquals("Quiet after midnight", info(owner).get("room_report").getAsString());
    }

    @Test
    public void uploadsANewRoomPicture() throws Exception {
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());
        // A tiny 8x8 PNG in the app's cache stands in as the picked picture.
        File picture = new File(settings.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        settings.findViewById(R.id.chat_room_avatar).performClick();
        // The gallery hands back the picked picture.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        // Picking a picture starts ACTION_GET_CONTENT; receiveResult then returns the file's Uri
        // as if a gallery had answered.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The cached room keeps the local file path, while the server stores an uploaded path
        // containing /upload/.
        waitFor("picture in the room", () -> picture.getPath().equals(ChatRoomManager.getInstance().getRoomInfo().getRoom_avatar()));
        assertTrue(info(owner).get("room_avatar").getAsString().contains("/upload/"));
    }

    @Test
    public void setsTheRoomTag() throws Exception {
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());

        settings.findViewById(R.id.chat_room_type).performClick();
        ChatRoomTagSetActivity tags = open(settings, ChatRoomTagSetActivity.class);
        clickText(tags.getWindow().getDecorView(), "Games");
        // Choosing a tag asks for confirmation in a dialog before it is saved.
        click(latestDialog(), R.id.submit);

        // The tag screen must be finishing before its result is handed back to settings.
        waitFor("tag screen closed", tags::isFinishing);
        returnResult(settings, tags);
        assertEquals("Games", info(owner).get("tag_name").getAsString());
        assertTrue(texts(settings).contains("Games"));
    }

    @Test
    public void picksATheme() throws Exception {
        ChatRoomActivity roomScreen = enterAsOwner();
        roomMenu(roomScreen, ChatRoomOperation.THEME);
        ChatRoomThemesActivity themes = open(roomScreen, ChatRoomThemesActivity.class);

        // Theme 5 is picked by its shown name, read from the string resources.
        clickText(themes.getWindow().getDecorView(), themes.getString(R.string.chat_room_theme_name5));
        click(latestDialog(), R.id.submit);

        // The theme goes out as the channel's "theme" attribute and comes back to the room screen.
        waitFor("theme 5 in the room", () -> "5".equals(ChatRoomManager.getInstance().getCf().getTheme_id()));
        // The room background must have been built from the fifth theme's drawable.
        assertEquals(R.drawable.bg_chat_room05,
                shadowOf(roomScreen.findViewById(R.id.chat_room_parent).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aPasswordSetByTheOwnerIsThenNeededToEnter() throws Exception {
        ChatRoomActivity roomScreen = enterAsOwner();
        roomMenu(roomScreen, ChatRoomOperation.PASSWORD);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit)).setText("4321");
        // Sets the room password to 4321 through the menu's input dialog.
        click(dialog, R.id.submit);
        waitFor("password on the server", () -> info(owner).get("password").getAsString().equals("4321"));
        clickExit(roomScreen, R.id.chat_room_exit);

        JsonObject guest = newUser(null);
        loginApp(guest);
        // Entering with an empty password finishes the room screen and shows the wrong-password
        // toast.
        ChatRoomActivity refused = enterRoom(room, "");
        waitFor("refused without the password", refused::isFinishing);
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());

        // From a room list entry, the app asks for the password first.
        Activity list = track(Robolectric.buildActivity(Activity.class).setup().get());
        // A room list entry is built from the server's room info JSON, as a list would hold it.
        ChatRoom entry = new Gson().fromJson(RoomServer.roomInfo(guest, room), ChatRoom.class);
        // For a passworded room this asks for the password in a dialog before starting the room
        // screen.
        ChatRoomEnterUtil.enterRoom2(list, entry);
        Dialog ask = latestDialog();
        ((EditText) ask.findViewById(R.id.input_edit)).setText("4321");
        clickText(ask.getWindow().getDecorView(), list.getString(R.string.sure));
        // The confirmed password starts ChatRoomActivity; after it joins, the guest must be among
        // the room's online ids.
        open(list, ChatRoomActivity.class);
        waitForRoom(room);
        assertTrue(RoomServer.onlineIds(owner, room).contains(guest.get("user_id").getAsString()));
    }

    @Test
    public void changesTheSeatCount() throws Exception {
        ChatRoomActivity roomScreen = enterAsOwner();
        ChatRoomSettingActivity settings = openSettings(roomScreen);

        settings.findViewById(R.id.chat_room_seat_number).performClick();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.count10).performClick();
        click(dialog, R.id.submit);

        waitFor("10 seats on the server", () -> info(owner).getAsJsonObject("auth").get("seat_number").getAsInt() == 10);
        // The seat recycler's adapter has to grow to 10 items as well as the server's seat_number.
        waitFor("10 seats in the room", () -> ((RecyclerView) roomScreen.findViewById(R.id.chat_room_seat_recycler)).getAdapter().getItemCount() == 10);
        assertTrue(texts(settings).contains("10"));
    }

    @Test
    public void letsVisitorsTakeSeats() throws Exception {
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());
        View upSeat = settings.findViewById(R.id.chat_room_tourist_up_seat);

        upSeat.performClick();

        // The switch being enabled again is taken as the request having been answered.
        waitFor("switch answered", upSeat::isEnabled);
        assertEquals(1, ChatRoomManager.getInstance().getRoomInfo().getSeat_auth());
        assertEquals(1, info(owner).getAsJsonObject("auth").get("seat_auth").getAsInt());
    }

    @Test
    public void aKickEndsAtTheTimeTheAppSends() throws Exception {
        JsonObject guest = newUser(null);
        // The guest joins first so the owner has someone to kick.
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
        // As the kick picker sends it: the ban's end in Unix seconds, is_forever empty.
        call(owner, "room", "op", "operation_seat", "room_id", roomId(room), "other_id", id(guest),
                "black_time", System.currentTimeMillis() / 1000 + 2, "is_forever", "");
        // raw gives the unwrapped response so the refusal message can be read.
        assertEquals("You have been banned from this room",
                raw(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "").get("msg").getAsString());

        // The ban ends at the current second, truncated, plus 2, so between 1 and 2 seconds away;
        // 2.1 seconds always passes it before the guest joins again.
        Thread.sleep(2100);
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
    }

    @Test
    public void unbansTwoUsersFromTheBlacklistAtOnce() throws Exception {
        JsonObject guest = newUser(null), other = newUser(null);
        for (JsonObject user : new JsonObject[]{guest, other}) {
            call(user, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
            // black_time 0 with is_forever 1 bans for good.
            call(owner, "room", "op", "operation_seat", "room_id", roomId(room), "other_id", user.get("user_id").getAsString(),
                    "black_time", "0", "is_forever", "1");
        }
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());

        settings.findViewById(R.id.chat_room_black_list).performClick();
        ChatRoomBlackListActivity blackList = open(settings, ChatRoomBlackListActivity.class);
        RecyclerView list = blackList.findViewById(R.id.recycler);
        waitFor("banned users listed", () -> list.getChildCount() == 2);
        // The second removal is sent once the first one's answer waits on the main thread, unread.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls every 20 ms, up to 500 times (about 10 s), until the server shows one user left
        // and the main looper has a message queued; on timeout it goes on without failing.
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        for (int i = 0; i < 500 && (blackListSize() != 1 || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(20);
        }
        list.getChildAt(1).findViewById(R.id.remove).performClick();

        waitFor("rows removed", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, blackListSize());
        // The unbanned guest can join again.
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
    }

    @Test
    public void theBlacklistLoadsItsNextPageAtTheEnd() throws Exception {
        JsonObject last = null;
        // 21 bans: the first page holds 20, so one user is left for the second page.
        for (int i = 0; i < 21; i++) {
            last = newUser(null);
            call(last, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
            call(owner, "room", "op", "operation_seat", "room_id", roomId(room), "other_id", last.get("user_id").getAsString(),
                    "black_time", "0", "is_forever", "1");
        }
        ChatRoomSettingActivity settings = openSettings(enterAsOwner());
        settings.findViewById(R.id.chat_room_black_list).performClick();
        ChatRoomBlackListActivity blackList = open(settings, ChatRoomBlackListActivity.class);
        RecyclerView list = blackList.findViewById(R.id.recycler);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 20);

        // Scrolling to position 19, the last row of the first page, triggers loading the next
        // page, which brings the count to 21.
        list.scrollToPosition(19);

        waitFor("second page", () -> list.getAdapter().getItemCount() == 21);
    }

    // ------------------------------------------------------------------ helpers

    private ChatRoomActivity enterAsOwner() throws Exception {
        loginApp(owner);
        return enterRoomAndWait(room);
    }

    private static ChatRoomSettingActivity openSettings(ChatRoomActivity roomScreen) {
        // The SETTING entry of the room menu starts the settings screen, which open then returns.
        roomMenu(roomScreen, ChatRoomOperation.SETTING);
        return open(roomScreen, ChatRoomSettingActivity.class);
    }

    /** Edits the name or notice through the edit screen and hands its result back to the settings. */
    private static void edit(ChatRoomSettingActivity settings, int row, String text) {
        settings.findViewById(row).performClick();
        ChatRoomInfoEditActivity edit = open(settings, ChatRoomInfoEditActivity.class);
        ((EditText) edit.findViewById(R.id.info_edit)).setText(text);
        clickText(edit.getWindow().getDecorView(), edit.getString(R.string.save));
        // Saving finishes the edit screen right away, before its result reaches settings.
        assertTrue(edit.isFinishing());
        returnResult(settings, edit);
    }

    private int blackListSize() throws Exception {
        // Counts only the first page of the room blacklist.
        return call(owner, "list", "op", "room_black_list", "room_id", roomId(room), "page", "1").getAsJsonArray().size();
    }

    private JsonObject info(JsonObject user) {
        // Wraps checked exceptions so the waitFor lambdas can read room info.
        try {
            return RoomServer.roomInfo(user, room);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
