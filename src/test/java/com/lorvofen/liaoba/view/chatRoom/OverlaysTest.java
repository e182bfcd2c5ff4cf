/*
 * Exercises the app-wide overlays that show over whatever screen is in front, each started by its
 * trigger: a gift message sent into a room, a summons from a user the fan follows, and a gift the
 * coins cannot pay for. setUp takes the shared StubServer and the application and opens a chat
 * room session. Each second signalling login a test makes is kept in elsewhere, so tearDown can
 * log it out before the session ends. Results are read through Robolectric shadows: the window
 * manager's views for the banner, the latest dialog for popups, and the application's started
 * intents for navigation.
 */
package com.lorvofen.liaoba.view.chatRoom;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.bean.chatRoom.Message;
import com.lorvofen.liaoba.common.utils.GsonUtil;
import com.lorvofen.liaoba.view.chatRoom.activity.ChatRoomActivity;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.AccountRechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import io.agora.AgoraAPIOnlySignal;
import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ModelActivity's app-wide overlays, reached from what sends them: a gift in a room, a summons, a gift the coins don't cover. */
@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {

    private StubServer server;
    private Application app;
    /**
     * Second-device signalling logins opened during a test; tearDown logs out each one.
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
        // Logs out the second devices before the chat room session ends.
        for (AgoraAPIOnlySignal s : elsewhere) s.logout();
        endChatRoomSession();
    }

    @Test
    public void aGiftGivenInTheRoomShowsTheBannerOnAnotherScreen() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject giver = newUser(null);
        // Gives the giver a balance on the server before the gift is bought, so the gift call can
        // go through.
        server.grant(Integer.parseInt(giver.get("user_id").getAsString()), 100, 0);
        loginApp(owner);
        ChatRoomActivity activity = track(enterRoomAndWait(room));
        // The owner minimises the room and goes on to another screen.
        clickExit(activity, R.id.chat_room_small);
        // A second screen is built after the room is minimised; the banner must appear in this
        // screen's windows.
        Activity other = track(Robolectric.buildActivity(MainActivity.class).setup().get());

        // Another user in the room gives the owner 3 hearts: the server takes it, and that user's app sends the gift message to the room.
        AgoraAPIOnlySignal giverApp = RoomServer.enterElsewhere(giver, room, 0);
        elsewhere.add(giverApp);
        // The gift call to the server charges the giver, and its result is parsed into the
        // GiftGiveResult that the message carries.
        GiftGiveResult gift = GsonUtil.getGson().fromJson(call(giver, "gift", "room_id", roomId(room),
                "beneficiary", owner.get("user_id").getAsString(), "gift_id", "2", "gift_number", "3"), GiftGiveResult.class);
        ChatRoomMessage content = new ChatRoomMessage("", new ChatRoomUser(giver.get("user_id").getAsString(), giver.get("nickname").getAsString(), "", 1), "");
        content.setMessage_type((byte) 7);
        content.setGift(gift);
        Message message = new Message();
        message.setType(2);
        message.setSender_id(giver.get("user_id").getAsString());
        message.setMessage_content(content);
        // The message is sent as JSON on the room's text_room channel from the giver's signal,
        // while the owner's room screen is minimised.
        giverApp.messageChannelSend(room.get("text_room").getAsString(), GsonUtil.getGson().toJson(message), "");

        String roomName = room.get("room_name").getAsString();
        // Walks every view the shadow window manager holds for the other screen, looking for a
        // content view whose texts include " x3  " followed by the room name cut to at most four
        // characters. For example, a room named "Karaoke" gives " x3  Kara", and a shorter name is
        // used whole because of Math.min.
        waitFor("gift banner over the other screen", () -> {
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(other.getWindowManager())).getViews()) {
                View banner = v.findViewById(R.id.content);
                if (banner != null && texts(banner).toString().contains(" x3  " + roomName.substring(0, Math.min(4, roomName.length())))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aSummonsShowsThePopup() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        JsonObject fan = newUser(null);
        // The fan follows the owner before the summons is sent.
        call(fan, "friends", "op", "operation_follow", "follow", owner.get("user_id").getAsString(), "type", "1");
        // The fan is in a room of their own (logged in to signalling).
        loginApp(fan);
        // The fan waits inside a room created here for the fan, not in the owner's room.
        ChatRoomActivity activity = track(enterRoomAndWait(createRoom(fan)));

        call(owner, "room", "op", "gatherUser", "room_id", roomId(room), "type", "1", "content", "come and sing");

        // Polls until the latest dialog is showing and contains the summoning room's name.
        waitFor("summons popup", () -> ShadowDialogLatestHas(room.get("room_name").getAsString()));
        Dialog popup = latestDialog();
        assertTrue(texts(popup.getWindow().getDecorView()).contains("come and sing"));
        click(popup, R.id.enter_room);
        // Peeks at the next started intent instead of taking it, so repeated polls keep seeing the
        // same one; it must target ChatRoomActivity and carry the owner's text_room in its URI
        // form.
        waitFor("the summoning room started", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && ChatRoomActivity.class.getName().equals(next.getComponent().getClassName())
                    && next.toUri(0).contains(room.get("text_room").getAsString());
        });
    }

    @Test
    public void aGiftTheCoinsDoNotCoverShowsTheLowCreditPrompt() throws Exception {
        JsonObject owner = newUser(null);
        JsonObject room = createRoom(owner);
        loginApp(owner);
        ChatRoomActivity activity = track(enterRoomAndWait(room));

        // Unlike the banner test, no balance is granted here before the gift panel is opened from
        // the bottom bar.
        activity.findViewById(R.id.chat_room_bottom_gift).performClick();
        View screen = activity.getWindow().getDecorView();
        waitFor("gifts listed", () -> hasText(screen, "Rose"));
        // Selects the Rose gift's row and presses give.
        rowOf(findText(screen, "Rose")).performClick();
        clickShown(activity, R.id.gift_give);

        Dialog prompt = latestDialog();
        // The prompt is the latest dialog, and its text must include the low-credit hint.
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(app.getString(R.string.mine_credit_is_running_hint)));
        click(prompt, R.id.submit);
        // Submitting the prompt must start the recharge screen next.
        assertEquals(AccountRechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks only at the latest dialog: it must exist, be showing, and contain the text; before any
     * dialog has shown it gives false.
     */
    private static boolean ShadowDialogLatestHas(String text) {
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).toString().contains(text);
    }
}
