/*
 * One Robolectric test of the system messages screen. Through server calls it creates a user and a
 * room host, has the user follow the host, and has the host send two gathering calls. This leaves
 * three unread messages counting the welcome. The test then logs in, opens the screen from the
 * news tab, and checks the order (newest first), that the unread count drops to zero, and that the
 * welcome row shows its link and picture and opens a WebViewActivity.
 */
package com.lorvofen.liaoba.view.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.news.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.findText;
import static com.lorvofen.liaoba.AppTestSupport.follow;
import static com.lorvofen.liaoba.AppTestSupport.id;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.name;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.rowOf;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The system messages screen, opened from the main screen's messages entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemMessageTest {

    private static int unread(JsonObject user) throws Exception {
        // Asks the server's "message" API for this user's unread count and reads it from the
        // "number" field of the answer.
        return call(user, "message", "op", "noread_number").getAsJsonObject().get("number").getAsInt();
    }

    @Test
    public void messagesShowNewestFirstAndTheUnreadCountClears() throws Exception {
        start();
        long n = System.nanoTime() % 10000;
        JsonObject me = newUser("Ada" + n);
        JsonObject host = newUser("Host" + n);
        // Two gathering calls from a room host I follow land as system messages after my welcome.
        JsonObject room = call(host, "room", "op", "createroom").getAsJsonObject();
        // The gathering calls below need this id of the room that was just created.
        String roomId = room.get("room_id").getAsString();
        follow(me, host);
        call(host, "room", "op", "gatherUser", "room_id", roomId, "type", 1, "content", "first call");
        call(host, "room", "op", "gatherUser", "room_id", roomId, "type", 1, "content", "second call");
        // Three means the welcome message plus the two gathering calls, which shows they reach
        // this user only because of the follow made above.
        assertEquals(3, unread(me));

        loginApp(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tapping the news tab must start SystemMessageActivity; Robolectric only records the
        // intent, so the screen is built from it by hand.
        main.findViewById(R.id.main_tab_news).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class, next).setup().visible().get();
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Rows load asynchronously, so the check waits until the welcome row appears.
        waitFor(() -> texts(recycler).contains("Welcome"));

        List<String> expected = Arrays.asList(name(host) + ": second call", name(host) + ": first call",
                "Welcome, User" + id(me) + "!");
        List<String> shown = new ArrayList<>(texts(recycler));
        // retainAll keeps only the expected strings, in the order they are shown, so the
        // comparison below checks order; for example, a list shown as first, Welcome, second would
        // leave those three and fail.
        shown.retainAll(expected);
        assertEquals(expected, shown);
        // Opening the screen has to bring the server's unread count back to zero.
        assertEquals(0, unread(me));

        // The welcome carries the seed's link and picture: both show, and a tap opens the page.
        View welcome = rowOf(findText(recycler, "Welcome"));
        ImageView picture = welcome.findViewById(R.id.content_img);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_link).getVisibility());
        // The picture loads asynchronously, so being visible is not enough; the wait also needs a
        // drawable to be set.
        waitFor(() -> picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null);
        welcome.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The tap passes the welcome message's page address to WebViewActivity as the "url" extra.
        assertEquals("http://api.example/app/index.php?c=site&a=site&do=detail&id=1&i=8", page.getStringExtra("url"));
    }
}
