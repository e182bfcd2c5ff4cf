/*
 * Tests FeedBackActivity reached from MainActivity's mine tab and SetActivity, checking both the
 * toasts it shows and what the test server recorded. setUp keeps the StubServer that start()
 * returns and logs in a fresh user; received then reads the server's private feedback list by
 * reflection and keeps only that user's entries. A sent form must close the screen and leave one
 * entry, while a refused session or blank text must keep the screen open and leave none.
 */
package com.lorvofen.liaoba.view.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.FeedBackActivity;
import com.lorvofen.liaoba.view.mine.activity.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FeedBackActivity, opened from the settings: a sent feedback, and the code's own empty-text check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedBackTest {

    /**
     * Kept from start() so that received can read its recorded feedback.
     */
    private StubServer server;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = start();
        // nanoTime % 10000 keeps the suffix between 0 and 9999, so a time ending in 123456 gives
        // Fei3456; names here can repeat, unlike the unique names in other tests.
        me = newUser("Fei" + System.nanoTime() % 10000);
        loginApp(me);
    }

    private FeedBackActivity feedBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_mine);
        // The profile must show my nickname before settings is tapped, so the mine page has
        // loaded.
        waitFor(() -> texts(main).contains(me.get("nickname").getAsString()));
        click(main, R.id.fragment_mine_setting);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.set_feedback);
        return next(set, FeedBackActivity.class);
    }

    /** The feedback the stand-in server has received from me. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> received() throws Exception {
        // The field is private to StubServer, so reflection reads it.
        Field f = StubServer.class.getDeclaredField("feedback");
        f.setAccessible(true);
        List<Map<String, Object>> all = (List<Map<String, Object>>) f.get(server);
        // Filtered while holding the server's monitor; toList copies the matches, so later server
        // writes don't change the returned list. String.valueOf lets a stored id of any type
        // compare with the session's string id.
        synchronized (server) {
            return all.stream().filter(m -> String.valueOf(m.get("user_id")).equals(me.get("user_id").getAsString())).toList();
        }
    }

    @Test
    public void sendFeedback() throws Exception {
        FeedBackActivity screen = feedBack();
        ((EditText) screen.findViewById(R.id.feed_back_content)).setText("The gift list is slow");
        ((EditText) screen.findViewById(R.id.feed_back_contact)).setText("me@example.com");
        click(screen, R.id.confirm);
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> got = received();
        // Exactly one entry for me, holding the typed text.
        assertEquals(1, got.size());
        assertEquals("The gift list is slow", got.get(0).get("text"));
        assertEquals("2", got.get(0).get("feed_id"));
    }

    @Test
    public void aRefusedFeedbackShowsTheServersMessageAndStays() throws Exception {
        FeedBackActivity screen = feedBack();
        // The seeded super admin bans me while the form is open, so the server refuses my session.
        JsonObject admin = call(null, "login", "op", "mobile", "mobile", "13800000000", "password", Util.encrypt("123456")).getAsJsonObject();
        call(admin, "message", "op", "super", "other_id", me.get("user_id").getAsString(), "operation_type", "1");
        ((EditText) screen.findViewById(R.id.feed_back_content)).setText("The gift list is slow");
        click(screen, R.id.confirm);
        // The server's refusal shows as a toast; the screen must stay open and nothing be
        // recorded.
        waitFor(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(received().isEmpty());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        FeedBackActivity screen = feedBack();
        ((EditText) screen.findViewById(R.id.feed_back_content)).setText("   ");
        click(screen, R.id.confirm);
        assertEquals(screen.getString(R.string.feed_back_problem_des_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The pause and wait give a request, had one been sent, time to reach the server before
        // the empty check.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(received().isEmpty());
    }
}
