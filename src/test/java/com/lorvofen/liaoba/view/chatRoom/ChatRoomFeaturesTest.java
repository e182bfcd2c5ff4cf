/*
 * Drives chat room features end to end under Robolectric, against the StubServer. Each test
 * creates users and a room, logs the app in and enters the room, then clicks through the real
 * screens. It checks results by polling with waitFor until both the screen and server queries
 * agree. Other users join through extra signaling sessions kept in elsewhere, and tearDown logs
 * each of them out before ending the chat room session. The helpers at the end read balances, room
 * info, inbox and task state from the server through call, and walk view trees to find text, image
 * spans or views of a type.
 */
package com.lorvofen.liaoba.view.chatRoom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.GatherBroadcastMessage;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomLocalMusicActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomMemberListActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomMusicListActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomRankingListActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomSettingActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;
import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat room features (gifts, games, summons, room and user cards, ranking, music, share) through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFeaturesTest {

    /**
     * Set in setUp and used to credit coins to test users through grant.
     */
    private StubServer server;
    private Application app;
    /**
     * Sessions for other users opened by RoomServer.enterElsewhere, kept so tearDown can log each
     * one out; JUnit builds a fresh test instance per method, so the list starts empty in every
     * test.
     */
    private final List<AgoraAPIOnlySignal> elsewhere = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        newChatRoomSession();
    }

    @After
    public void tearDown() {
        // Every extra session is logged out before the app's own chat room session ends.
        for (AgoraAPIOnlySignal s : elsewhere) s.logout();
        endChatRoomSession();
    }

    // ------------------------------------------------------------------ gifts and ranking

    @Test
    public void givesAGiftToASeatedUserAndTheRankingCountsIt() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        // The owner starts with 25 coins: the Heart costs 10, which leaves 15 (checked below), and
        // the guest's credit2 rises by the same 10.
        server.grant(uid(owner), 25, 0);
        loginApp(owner);
        ChatRoomActivity activity = enter(room);
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "room_on", "operation", "1");
        // Seat number 1 is the first child of the seat recycler, so the wait below reads
        // getChildAt(0).
        elsewhere.add(RoomServer.enterElsewhere(guest, room, 1));
        String guestName = guest.get("nickname").getAsString();
        RecyclerView seats = activity.findViewById(R.id.chat_room_seat_recycler);
        waitFor("guest on seat 1", () -> guestName.equals(((TextView) seats.getChildAt(0).findViewById(R.id.seat_member_name)).getText().toString()));

        activity.findViewById(R.id.chat_room_bottom_gift).performClick();
        View screen = activity.getWindow().getDecorView();
        // number returns -1 while the balance text is missing or empty, so this keeps polling
        // instead of throwing until the panel shows 25.
        waitFor("balance shown", () -> number(text(screen, R.id.my_balance)) == 25);
        waitFor("gifts listed", () -> hasText(screen, "Heart"));
        rowOf(findText(screen, "Heart")).performClick();
        // Opens the recipient picker, which lists seated users by nickname.
        clickShown(activity, R.id.ll_member_select);
        waitFor("guest offered", () -> hasText(screen.findViewById(R.id.seat_member), guestName));
        findText(screen.findViewById(R.id.seat_member), guestName).performClick();
        idle();
        clickShown(activity, R.id.gift_give);

        // Spending shows on the giver's credit1 (25 - 10 = 15) and arrives on the receiver's
        // credit2 one for one (0 + 10 = 10).
        waitFor("coins spent", () -> coins(owner) == 15);
        assertEquals(10.0, RoomServer.me(guest).get("credit2").getAsDouble(), 0);
        waitFor("balance shown after the gift", () -> number(text(screen, R.id.my_balance)) == 15);
        View list = activity.findViewById(R.id.chat_room_message_recycler);
        waitFor("gift message in the room", () -> containsText(list, guestName));
        waitFor("gift banner", () -> containsText(activity.findViewById(R.id.gift_dispatcher), "Heart"));

        // A Car (500) plays its big effect over the room.
        server.grant(uid(owner), 500, 0);
        // After the extra 500 coins the owner holds 515, so the Car (500) goes through: the guest
        // ends at 10 + 500 = 510 and the owner back at 15.
        rowOf(findText(screen, "Car")).performClick();
        clickShown(activity, R.id.gift_give);
        // The big effect counts as playing once effect_layout holds exactly one SVGA view whose
        // drawable is an SVGADrawable, meaning the animation loaded.
        waitFor("effect playing", () -> {
            android.view.ViewGroup effects = activity.findViewById(R.id.effect_layout);
            return effects.getChildCount() == 1 && ((com.opensource.svgaplayer.SVGAImageView) effects.getChildAt(0)).getDrawable() instanceof com.opensource.svgaplayer.SVGADrawable;
        });
        assertEquals(510.0, RoomServer.me(guest).get("credit2").getAsDouble(), 0);

        // Too few coins: the server refuses, nothing moves.
        rowOf(findText(screen, "Castle")).performClick();
        clickShown(activity, R.id.gift_give);
        // With 15 coins the owner cannot afford the Castle, so only the refusal toast appears and
        // both balances stay at 15 and 510.
        waitFor("refused", () -> "Not enough coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15.0, coins(owner), 0);
        assertEquals(510.0, RoomServer.me(guest).get("credit2").getAsDouble(), 0);

        // A Rose to everyone on a seat: one request per seated user, queued.
        JsonObject second = newUser(null);
        // Seat 2 is the second child of the seat recycler, read as getChildAt(1) below.
        elsewhere.add(RoomServer.enterElsewhere(second, room, 2));
        waitFor("second guest on seat 2", () -> second.get("nickname").getAsString().equals(((TextView) seats.getChildAt(1).findViewById(R.id.seat_member_name)).getText().toString()));
        rowOf(findText(screen, "Rose")).performClick();
        clickShown(activity, R.id.ll_member_select);
        // The picker's "everyone on a seat" entry is matched by its string resource, not a
        // literal.
        String everyone = app.getString(R.string.chat_room_all_of_user_on_seat);
        waitFor("everyone offered", () -> hasText(screen.findViewById(R.id.seat_member), everyone));
        findText(screen.findViewById(R.id.seat_member), everyone).performClick();
        idle();
        clickShown(activity, R.id.gift_give);
        // A Rose is worth 1: the second guest goes 0 to 1, the first guest 510 to 511, and the
        // owner 15 - 2 = 13.
        waitFor("both seated guests got a Rose", () -> call(second, "usercenter").getAsJsonObject().get("credit2").getAsDouble() == 1
                && call(guest, "usercenter").getAsJsonObject().get("credit2").getAsDouble() == 511);
        assertEquals(13.0, coins(owner), 0);

        // The room's contribution ranking now has the giver.
        activity.findViewById(R.id.chat_room_billboard_tv).performClick();
        // The ranking screen started by the billboard click must list the owner's nickname once
        // the gifts are counted.
        Activity ranking = open(null, ChatRoomRankingListActivity.class);
        View rankScreen = ranking.getWindow().getDecorView();
        waitFor("giver ranked", () -> hasText(rankScreen, owner.get("nickname").getAsString()));
    }

    // ------------------------------------------------------------------ games

    @Test
    public void playsAFingerGuessingRoundBetweenTwoUsers() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject challenger = newUser(null);
        JsonObject player = newUser(null);
        // 2050 coins: the Castle below (2000) lifts the challenger to wealth level 1, and the 50
        // left pay the 10 stake, leaving 40.
        server.grant(uid(challenger), 2050, 0);
        server.grant(uid(player), 50, 0);
        // A Castle (2000) given makes the challenger's wealth level 1.
        call(challenger, "gift", "room_id", roomId(room), "beneficiary", owner.get("user_id").getAsString(), "gift_id", 5, "gift_number", 1);

        // The challenger stakes one Glove (10) on gesture 2 (finger_a) and leaves.
        loginApp(challenger);
        ChatRoomActivity first = enter(room);
        first.findViewById(R.id.chat_room_finger_game).performClick();
        View screen = first.getWindow().getDecorView();
        waitFor("stakes listed", () -> findContaining(screen, "Glove") != null);
        findContaining(screen, "Glove").performClick();
        idle();
        ((RadioButton) screen.findViewById(R.id.finger_a)).setChecked(true);
        // Sends the staked Glove with the finger_a gesture checked just above.
        clickShown(first, R.id.to_play);
        waitFor("stake taken", () -> coins(challenger) == 40);
        View firstList = first.findViewById(R.id.chat_room_message_recycler);
        waitFor("challenge in the room", () -> findFingerGuessing(firstList) != null);
        // The challenger leaves before the player logs in, yet the challenge stays open in the
        // room's messages.
        clickExit(first, R.id.chat_room_exit);

        // The player finds the open challenge in the room's messages and answers with 1 (finger_b), which beats 2.
        loginApp(player);
        ChatRoomActivity activity = enter(room);
        View list = activity.findViewById(R.id.chat_room_message_recycler);
        waitFor("challenge listed", () -> findFingerGuessing(list) != null);
        // Badges are ImageSpans inside the user_levels text; exactly one span shows the wealth
        // level earned by the Castle.
        Spanned badges = (Spanned) ((TextView) rowOf(findFingerGuessing(list)).findViewById(R.id.user_levels)).getText();
        assertEquals("wealth badge", 1, badges.getSpans(0, badges.length(), ImageSpan.class).length);
        findFingerGuessing(list).performClick();
        idle();
        // Clicking the open challenge shows the versus dialog, taken as the latest dialog.
        android.app.Dialog vs = latestDialog();
        ((RadioButton) vs.findViewById(R.id.finger_b)).setChecked(true);
        click(vs, R.id.to_vs);

        // The player wins the stake as diamonds; the challenger's coins stay spent.
        waitFor("round over", () -> call(player, "usercenter").getAsJsonObject().get("credit2").getAsDouble() == 10);
        assertEquals(50.0, coins(player), 0);
        assertEquals(40.0, coins(challenger), 0);
        waitFor("result in the room", () -> containsText(list, "won rock-paper-scissors"));
        // The game's records list the round.
        activity.findViewById(R.id.chat_room_finger_game).performClick();
        View records = activity.getWindow().getDecorView();
        // Expected record text; x1 is the number of Gloves staked.
        String line = player.get("nickname").getAsString() + " won rock-paper-scissors against " + challenger.get("nickname").getAsString() + " x1";
        waitFor("round recorded", () -> hasText(records.findViewById(R.id.recycler_finger_game_dynamic), line));
    }

    @Test
    public void setsTheDiceCountAndRolls() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enter(room);

        // Room details -> settings -> dice count 3.
        activity.findViewById(R.id.chat_room_avatar).performClick();
        idle();
        // The settings entry is reached through the room details panel that the avatar click
        // opens.
        clickShown(activity, R.id.chat_room_set);
        ChatRoomSettingActivity settings = open(null, ChatRoomSettingActivity.class);
        settings.findViewById(R.id.chat_room_dice_count).performClick();
        idle();
        android.app.Dialog dice = latestDialog();
        ((RadioButton) dice.findViewById(R.id.count3)).setChecked(true);
        click(dice, R.id.submit);
        // The server keeps the dice count in the room's auth object under craps.
        waitFor("server has 3 dice", () -> roomInfo(owner, room).getAsJsonObject("auth").get("craps").getAsInt() == 3);
        settings.finish();
        // The cached room info in ChatRoomManager has to reach 3 as well, checked only after the
        // settings screen is finished.
        waitFor("room knows 3 dice", () -> ChatRoomManager.getInstance().getRoomInfo().getDiceCount() == 3);

        // Rolling needs a seat.
        takeSeat(activity);
        // Rolled only after takeSeat, since rolling needs a seat.
        activity.findViewById(R.id.chat_room_dice).performClick();

        View list = activity.findViewById(R.id.chat_room_message_recycler);
        // diceShown counts the dice images in the roll message; three means the count setting was
        // used.
        waitFor("three dice rolled", () -> diceShown(list) == 3);
    }

    // ------------------------------------------------------------------ summons

    @Test
    public void summonsFansWhoReceiveTheSummons() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject fan = newUser(null);
        // Makes the fan a follower of the owner (type 1), so the owner's summons reaches them.
        call(fan, "friends", "op", "operation_follow", "follow", owner.get("user_id").getAsString(), "type", "1");
        loginApp(owner);
        ChatRoomActivity activity = enter(room);

        activity.findViewById(R.id.chat_room_bottom_send_broadcast).performClick();
        // The fans summons entry in the broadcast menu opens a text input dialog.
        clickShown(activity, R.id.gather_fans);
        android.app.Dialog edit = latestDialog();
        ((TextView) edit.findViewById(R.id.input_edit)).setText("come and sing");
        click(edit, R.id.submit);

        // inbox returns the first message page as JSON text, so a plain substring check finds
        // "nickname: text".
        waitFor("fan summoned", () -> inbox(fan).contains(owner.get("nickname").getAsString() + ": come and sing"));
        View list = activity.findViewById(R.id.chat_room_message_recycler);
        waitFor("room told", () -> containsText(list, owner.get("nickname").getAsString()));

        // The fan's app gets the summons as a broadcast and enters the room from it.
        activity.finish();
        // The owner's room and manager state are closed before the app logs in as the fan.
        ChatRoomManager.getInstance().exit();
        loginApp(fan);
        // A running screen that sends the broadcast; the summons dialog is then read as the latest
        // dialog.
        Activity other = track(Robolectric.buildActivity(ChatRoomMemberListActivity.class).setup().get());
        // Builds the summons bean by turning a map into JSON and parsing it back, so each map key
        // lines up with the bean's JSON field; the password is empty.
        GatherBroadcastMessage summons = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(java.util.Map.of(
                "user_name", owner.get("nickname").getAsString(), "room_name", room.get("room_name").getAsString(),
                "room_id", roomId(room), "text_room", room.get("text_room").getAsString(), "password", "", "content", "come and sing")),
                GatherBroadcastMessage.class);
        // The intent action and the extra key are both gather_message_broadcast, and setPackage
        // keeps the broadcast inside the app.
        other.sendBroadcast(new Intent("gather_message_broadcast").setPackage(app.getPackageName()).putExtra("gather_message_broadcast", summons));
        android.app.Dialog received = latestDialog();
        assertTrue(containsText(received.getWindow().getDecorView(), room.get("room_name").getAsString()));
        click(received, R.id.enter_room);
        // Entering from the summons is checked as the next started intent naming ChatRoomActivity;
        // the activity itself is not launched.
        waitFor("room started", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && ChatRoomActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    // ------------------------------------------------------------------ room and user cards

    @Test
    public void followsTheRoomAndBecomesAMember() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        server.grant(uid(guest), 1000, 0);
        loginApp(guest);
        ChatRoomActivity activity = enter(room);
        // A fresh guest starts as a tourist.
        assertEquals(UserPermission.TOURIST, ChatRoomManager.getInstance().getUserController().getUserPermission());

        activity.findViewById(R.id.chat_room_avatar).performClick();
        clickShown(activity, R.id.chat_room_follow);
        waitFor("room followed", () -> roomInfo(guest, room).get("is_follow").getAsInt() == 1);
        // Becoming a member costs the room's member_gold, read as a string from the room JSON and
        // taken off the guest's 1000 coins.
        clickShown(activity, R.id.chat_room_to_member);

        waitFor("member", () -> ChatRoomManager.getInstance().getUserController().getUserPermission() == UserPermission.MEMBER);
        double price = Double.parseDouble(room.get("member_gold").getAsString());
        assertEquals(1000 - price, coins(guest), 0);
    }

    @Test
    public void opensAUserCardAndFollows() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject guest = newUser(null);
        loginApp(owner);
        ChatRoomActivity activity = enter(room);
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "room_on", "operation", "1");
        // Seat 2 is the second seat child, read through getChildAt(1).
        elsewhere.add(RoomServer.enterElsewhere(guest, room, 2));
        RecyclerView seats = activity.findViewById(R.id.chat_room_seat_recycler);
        String guestName = guest.get("nickname").getAsString();
        waitFor("guest on seat 2", () -> guestName.equals(((TextView) seats.getChildAt(1).findViewById(R.id.seat_member_name)).getText().toString()));

        // Clicking the guest's seat opens their user card over the room.
        seats.getChildAt(1).performClick();
        View screen = activity.getWindow().getDecorView();
        waitFor("card shows the guest", () -> guestName.equals(text(screen, R.id.user_name)) && screen.findViewById(R.id.user_name).isShown());
        clickShown(activity, R.id.chat_room_follow);

        waitFor("followed", () -> {
            // Only the first page of the owner's follow list is searched for the guest's user_id.
            for (JsonElement e : call(owner, "friends", "op", "followlist", "page", "1").getAsJsonArray()) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(guest.get("user_id").getAsString())) return true;
            }
            return false;
        });
    }

    // ------------------------------------------------------------------ music and share

    @Test
    public void addsALocalSongAndPlaysIt() throws Exception {
        // Placed under Music on external storage, where the local music screen finds it by its
        // title.
        java.io.File music = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Music/Morning Song.mp3");
        music.getParentFile().mkdirs();
        // A ten-byte file that starts with an ID3 tag header.
        java.nio.file.Files.write(music.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enter(room);
        takeSeat(activity);

        // Player -> my music -> add -> local music: pick the song.
        activity.findViewById(R.id.chat_room_music_iv).performClick();
        clickShown(activity, R.id.music_list);
        Activity list = open(null, ChatRoomMusicListActivity.class);
        com.qiang.base.widget.CommonToolbar toolbar = find(list.getWindow().getDecorView(), com.qiang.base.widget.CommonToolbar.class);
        // The toolbar's add button is taken as its last child.
        View add = toolbar.getChildAt(toolbar.getChildCount() - 1);
        add.performClick();
        // The intent the music list started for a result builds the local music screen directly,
        // and returnResult below hands the result back.
        Intent localIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity local = track(Robolectric.buildActivity(ChatRoomLocalMusicActivity.class, localIntent).setup().get());
        View localScreen = local.getWindow().getDecorView();
        waitFor("song found on the storage", () -> hasText(localScreen, "Morning Song"));
        rowOf(findText(localScreen, "Morning Song")).findViewById(R.id.ensure).performClick();
        local.finish();
        returnResult(list, local);

        View listScreen = list.getWindow().getDecorView();
        waitFor("song in my music", () -> hasText(listScreen, "Morning Song"));
        rowOf(findText(listScreen, "Morning Song")).performClick();

        // Playing the song sets the RTC engine's audio mixing file to the song's absolute path.
        waitFor("song mixed into the room", () -> music.getAbsolutePath().equals(rtc().getAudioMixingFile()));
    }

    @Test
    public void sharesTheRoom() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = enter(room);

        activity.findViewById(R.id.chat_room_bottom_share).performClick();

        View list = activity.findViewById(R.id.chat_room_message_recycler);
        waitFor("room told", () -> containsText(list, owner.get("nickname").getAsString() + " shared this room"));
        // The shared URL has to carry the room's id as room_id.
        assertTrue(ShareAction.getLastShared().toUrl().contains("room_id=" + roomId(room)));
        // shareDone reads the server's task list, not the screen.
        waitFor("share reported", () -> shareDone(owner));
    }

    // ------------------------------------------------------------------ helpers

    private ChatRoomActivity enter(JsonObject room) throws Exception {
        return enterRoomAndWait(room);
    }

    /** The owner takes seat 1 through the seat menu. */
    private void takeSeat(ChatRoomActivity activity) throws Exception {
        RecyclerView seats = activity.findViewById(R.id.chat_room_seat_recycler);
        // Clicking the first seat child opens the seat menu for seat 1.
        seats.getChildAt(0).performClick();
        View screen = activity.getWindow().getDecorView();
        String upSeat = app.getString(R.string.chat_room_operation_up_seat);
        // Waits for the up-seat entry to be visible, not just present in the tree.
        waitFor("seat menu", () -> findText(screen, upSeat) != null && findText(screen, upSeat).isShown());
        rowOf(findText(screen, upSeat)).performClick();
        // The current user counts as seated once the manager gives a seat index of 0 or more.
        waitFor("seated", () -> ChatRoomManager.getInstance().getIndexSeat(Util.getId()) >= 0);
    }

    /**
     * grant takes the user id as an int, so user_id is parsed here.
     */
    private static int uid(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /**
     * Wraps checked exceptions in IllegalStateException so the waitFor lambdas can make server
     * calls.
     */
    private static JsonElement call(JsonObject user, String api, Object... kv) {
        try {
            return AppTestSupport.call(user, api, kv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double coins(JsonObject user) {
        // credit1 holds spendable coins; gifts and game winnings arrive on credit2 instead.
        return call(user, "usercenter").getAsJsonObject().get("credit1").getAsDouble();
    }

    private static JsonObject roomInfo(JsonObject user, JsonObject room) {
        return call(user, "room", "op", "room_info", "room_id", roomId(room)).getAsJsonObject();
    }

    private static String inbox(JsonObject user) {
        return call(user, "message", "op", "message_list", "page", "1").toString();
    }

    /**
     * Finds the task named share and returns true once finish_number is at least 1; with no such
     * task it throws AssertionError instead of returning false.
     */
    private static boolean shareDone(JsonObject user) {
        for (JsonElement e : call(user, "task", "op", "task_list").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_name").getAsString().equals("share")) return t.get("finish_number").getAsInt() >= 1;
        }
        throw new AssertionError("no share task");
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // Null when the view is missing; a view that is not a TextView makes the cast throw.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static double number(String text) {
        // Null or empty text gives -1, which matches no balance, so polls keep going; any other
        // non-numeric text throws NumberFormatException.
        return text == null || text.isEmpty() ? -1 : Double.parseDouble(text);
    }

    private static boolean containsText(View root, String part) {
        // A substring match against each text that texts collects under root.
        for (String t : texts(root)) if (t.contains(part)) return true;
        return false;
    }

    /** The play button of an open challenge in the message list, or null. */
    private static View findFingerGuessing(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // Only shown buttons count, and the first match in child order wins.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View found = recycler.getChildAt(i).findViewById(R.id.chat_room_finger_guessing);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private static View findContaining(View v, String part) {
        // Depth-first and parent before children: returns the first shown TextView whose text
        // contains part; isShown also fails when any ancestor is hidden.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findContaining(((android.view.ViewGroup) v).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The number of dice pictures in the newest dice message. */
    private static int diceShown(View root) {
        // A one-element array lets the recursion in collectDice update the running maximum.
        int[] most = {0};
        collectDice(root, most);
        return most[0];
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // The root itself is checked first, then children depth-first; returns the first view of
        // the given type, or null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectDice(View v, int[] most) {
        // Only TextViews whose text is Spanned and contains "rolled the dice" count; for example,
        // two roll messages holding 1 and 3 dice images leave 3.
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && ((TextView) v).getText().toString().contains("rolled the dice")) {
            Spanned s = (Spanned) ((TextView) v).getText();
            most[0] = Math.max(most[0], s.getSpans(0, s.length(), ImageSpan.class).length);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectDice(((android.view.ViewGroup) v).getChildAt(i), most);
        }
    }
}
