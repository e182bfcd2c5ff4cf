/*
 * Drives the chat room's role and seat controls through Robolectric screens and checks each result
 * on the server through RoomServer queries. Each test starts with a fresh chat room session, a
 * room owned by one new user and a second new user as the guest, all made in setUp, and the
 * session is ended in tearDown. Server state is often arranged with direct calls before the app
 * logs in, so the screens find that state when the room is entered. The tests then click through
 * menus and dialogs and poll with waitFor until the server or the views show the change.
 */
package com.lorvofen.liaoba.view.chatRoom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomMemberListActivity;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.manager.UserPermission;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.qiang.base.widget.CommonToolbar;

import io.agora.AgoraAPIOnlySignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lorvofen.liaoba.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Room roles: the owner makes an admin, an admin gives the role up, a super admin closes a room. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomRolesTest {

    /**
     * Creator of the room, and the user that the server-side checks such as memberRole and onSeat
     * ask as.
     */
    private JsonObject owner;
    private JsonObject room;
    private JsonObject guest;

    @Before
    public void setUp() throws Exception {
        // Runs first, ahead of creating the users and the room, and is paired with
        // endChatRoomSession in tearDown.
        newChatRoomSession();
        owner = newUser(null);
        // The owner's room, which every test works in; roomId(room) is the id the server calls
        // take.
        room = createRoom(owner);
        guest = newUser(null);
    }

    @After
    public void tearDown() {
        endChatRoomSession();
    }

    @Test
    public void theOwnerMakesAMemberAnAdmin() throws Exception {
        // The guest joins on the server before the owner's screen opens, so the guest is already
        // online when the user card is opened from the online list.
        call(guest, "room", "op", "joinroom", "room_id", roomId(room), "password", "");
        loginApp(owner);
        ChatRoomActivity roomScreen = enterRoomAndWait(room);

        openUserCardFromOnlineList(roomScreen, guest);
        clickShown(roomScreen, R.id.chat_tool_member);
        // Picks the admin role in the member-tool dialog that the member button has just opened.
        click(latestDialog(), R.id.chat_room_auth_admin);

        // Polls the server's member list until the guest's user_type equals the ADMIN code;
        // memberRole gives 0 while the guest has no row.
        waitFor("guest is an admin on the server", () -> RoomServer.memberRole(owner, room, guest) == UserPermission.ADMIN.getUser_type());
        roomMenu(roomScreen, ChatRoomOperation.MEMBER);
        ChatRoomMemberListActivity members = open(roomScreen, ChatRoomMemberListActivity.class);
        // Once opened from the room menu, the member list must show the new admin by nickname.
        waitFor("guest in the member list", () -> hasText(members.getWindow().getDecorView(), guest.get("nickname").getAsString()));
    }

    @Test
    public void theOwnerTakesARoleBackInTheMemberList() throws Exception {
        // Makes the guest an admin directly on the server, so the guest's row is already in the
        // member list when the owner opens it.
        call(owner, "room", "op", "setadmin", "room_id", roomId(room), "other_id", guest.get("user_id").getAsString(), "operation_type", "add");
        loginApp(owner);
        ChatRoomActivity roomScreen = enterRoomAndWait(room);
        roomMenu(roomScreen, ChatRoomOperation.MEMBER);
        ChatRoomMemberListActivity members = open(roomScreen, ChatRoomMemberListActivity.class);
        View screen = members.getWindow().getDecorView();
        String name = guest.get("nickname").getAsString();

        // Tapping the guest's row brings up the member controls, and the cancel-role entry removes
        // the role.
        clickText(screen, name);
        clickText(screen, ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL.getOperation());

        // The row leaves the list, and the server then reports 0 because memberRole finds no row
        // for the guest.
        waitFor("row removed", () -> !hasText(screen, name));
        assertEquals(0, RoomServer.memberRole(owner, room, guest));
    }

    @Test
    public void anAdminGivesUpTheRole() throws Exception {
        call(owner, "room", "op", "setadmin", "room_id", roomId(room), "other_id", guest.get("user_id").getAsString(), "operation_type", "add");
        // This time the app is logged in as the guest, who is now an admin, so the member list
        // shows that admin's own toolbar action.
        loginApp(guest);
        ChatRoomActivity roomScreen = enterRoomAndWait(room);
        roomMenu(roomScreen, ChatRoomOperation.MEMBER);
        ChatRoomMemberListActivity members = open(roomScreen, ChatRoomMemberListActivity.class);

        // toolbarImage finds the clickable image in the toolbar, and clicking it offers the
        // give-up-role choice.
        toolbarImage(members).performClick();
        clickText(members.getWindow().getDecorView(), ChatRoomOperation.MEMBER_CONTROL_AUTH_CANCEL_MINE.getOperation());

        // The local user controller drops to TOURIST, and the server drops the guest from the
        // member list.
        waitFor("a visitor in the room", () -> ChatRoomManager.getInstance().getUserController().getUserPermission() == UserPermission.TOURIST);
        assertEquals(0, RoomServer.memberRole(owner, room, guest));
    }

    @Test
    public void aSeatTheOwnerKicksFreeCanBeTakenAgain() throws Exception {
        loginApp(owner);
        ChatRoomActivity roomScreen = enterRoomAndWait(room);
        // Sends setroominfo with type room_on after the owner's screen is up and before the guest
        // takes a seat.
        call(owner, "room", "op", "setroominfo", "room_id", roomId(room), "type", "room_on", "operation", "1");
        // Calling enterElsewhere with 1 seats the guest on seat 1 on the server and writes the
        // seat1 channel attribute; the returned signal is logged out at the end.
        AgoraAPIOnlySignal guestDevice = RoomServer.enterElsewhere(guest, room, 1);
        RecyclerView seats = roomScreen.findViewById(R.id.chat_room_seat_recycler);
        // Child 0 of the seat list is seat 1, which is the child seatName reads.
        waitFor("guest on seat 1", () -> seatName(seats).equals(guest.get("nickname").getAsString()));

        // Tapping the occupied seat shows the owner's seat tools, and the kick button there
        // empties seat 1.
        seats.getChildAt(0).performClick();
        clickShown(roomScreen, R.id.chat_tool_kill_out_of_seat);
        waitFor("seat 1 empty", () -> seatName(seats).isEmpty());
        // Tapping the now-empty seat offers UP_SEAT, which the owner takes.
        seats.getChildAt(0).performClick();
        clickText(roomScreen.getWindow().getDecorView(), ChatRoomOperation.UP_SEAT.getOperation());

        waitFor("owner on seat 1", () -> seatName(seats).equals(owner.get("nickname").getAsString()));
        // onSeat reads on_seat from the server's online list: 1 for the owner and 0 for the guest
        // who was kicked.
        assertEquals(1, onSeat(owner));
        assertEquals(0, onSeat(guest));
        guestDevice.logout();
    }

    /**
     * Reads the name text of the first seat view; the tests treat an empty text as a free seat.
     */
    private static String seatName(RecyclerView seats) {
        return ((TextView) seats.getChildAt(0).findViewById(R.id.seat_member_name)).getText().toString();
    }

    /** The user's on_seat in the room's online list on the server. */
    private int onSeat(JsonObject user) throws Exception {
        // Asks for page 1 of the online list only, as the owner; a user who is not on that page
        // makes the method throw AssertionError.
        for (JsonElement e : call(owner, "room", "op", "onlinelist", "room_id", roomId(room), "page", "1").getAsJsonArray()) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(id(user))) return e.getAsJsonObject().get("on_seat").getAsInt();
        }
        throw new AssertionError("not online");
    }

    @Test
    public void aSuperAdminClosesARoomThatThenCannotBeEntered() throws Exception {
        // Logs the app in as the seeded super-admin account instead of the owner.
        loginApp(RoomServer.login("13800000000", "123456"));
        ChatRoomActivity roomScreen = enterRoomAndWait(room);
        // Checks that entering the room gave this account SUPER_ADMIN before the super menu is
        // used.
        assertEquals(UserPermission.SUPER_ADMIN, ChatRoomManager.getInstance().getUserController().getUserPermission());

        superManager(roomScreen, ChatRoomOperation.ROOM_CLOSURE);
        // The guest's join attempt serves as the probe: joinAnswer returns the server's msg, which
        // equals the closed text once the closure has taken effect.
        waitFor("closed on the server", () -> "This room has been closed".equals(joinAnswer(guest)));
        // Leaves the closed room before switching the app to the guest.
        clickExit(roomScreen, R.id.chat_room_exit);

        loginApp(guest);
        // Unlike enterRoomAndWait, enterRoom does not wait for the room to load; the refused
        // screen finishes itself and toasts the server's message.
        ChatRoomActivity refused = enterRoom(room, "");
        waitFor("screen closed", refused::isFinishing);
        assertEquals("This room has been closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuperAdminPutsARoomFirstAndLocksIt() throws Exception {
        loginApp(RoomServer.login("13800000000", "123456"));
        ChatRoomActivity roomScreen = enterRoomAndWait(room);
        // Both super actions report success with this same toast text.
        String done = roomScreen.getString(R.string.action_success_tips);

        superManager(roomScreen, ChatRoomOperation.SUPER_ROOM_FIRST);
        waitFor("put first", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast, because the lock step waits for the same text and would
        // otherwise match at once.
        ShadowToast.reset();
        superManager(roomScreen, ChatRoomOperation.SUPER_ROOM_LOCK);
        waitFor("locked", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        // The lock is confirmed on the server: is_locked is 1 in the room info the owner gets.
        assertEquals(1, RoomServer.roomInfo(owner, room).get("is_locked").getAsInt());
    }

    /** Picks an action of the super admin dialog and confirms it. */
    private static void superManager(ChatRoomActivity roomScreen, ChatRoomOperation operation) {
        // Opens the super-admin dialog from the room menu, picks the action by its text, then
        // confirms with the submit button of whichever dialog is now the latest.
        roomMenu(roomScreen, ChatRoomOperation.SUPER_ROOM_MANAGER);
        clickText(latestDialog().getWindow().getDecorView(), operation.getOperation());
        click(latestDialog(), R.id.submit);
    }

    /** The server's message when the user asks to join the room. */
    private String joinAnswer(JsonObject user) {
        try {
            JsonElement msg = raw(user, "room", "op", "joinroom", "room_id", roomId(room), "password", "").get("msg");
            // A missing or JSON-null msg becomes an empty string, so the waitFor comparison is
            // simply false instead of throwing.
            return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
        } catch (Exception e) {
            // Wraps any checked failure so callers need not declare exceptions.
            throw new IllegalStateException(e);
        }
    }

    private static View toolbarImage(ChatRoomMemberListActivity activity) {
        ViewGroup toolbar = find(activity.getWindow().getDecorView());
        // Scans the toolbar's children from the last one back and returns the first ImageView that
        // has a click listener, so a later image wins over an earlier one.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            if (toolbar.getChildAt(i) instanceof ImageView && toolbar.getChildAt(i).hasOnClickListeners()) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no toolbar button");
    }

    /**
     * Depth-first search of the view tree for the first CommonToolbar; it returns null when there
     * is none.
     */
    private static ViewGroup find(View v) {
        if (v instanceof CommonToolbar) return (ViewGroup) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
