/*
 * Robolectric tests of private chat between two freshly created users. Setup logs the first user
 * in and waits until RongIM reports that user as current. page() opens the second user's detail
 * page, and chat() turns the intent that page fires into a running RongCloudChatActivity. Sending
 * must work once the other user follows back, and both sides must see each other's messages.
 * Writing to a user with no follow is refused with the page's hint toast, and no RongIM message is
 * stored.
 */
package com.lorvofen.liaoba.view.news;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.rongcloud.RongCloudManager;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.news.activity.RongCloudChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.ConversationView;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;

import static com.lorvofen.liaoba.AppTestSupport.conversation;
import static com.lorvofen.liaoba.AppTestSupport.follow;
import static com.lorvofen.liaoba.AppTestSupport.id;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.name;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Private chat: opened from a user's page, RongCloud connected with the server's token; who may be written to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrivateChatTest {

    private JsonObject me;
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        start();
        // nanoTime mod 10000 gives a suffix from 0 to 9999, so users made by different runs
        // usually get different names, such as "Ada4821".
        long n = System.nanoTime() % 10000;
        me = newUser("Ada" + n);
        other = newUser("Bo" + n);
        loginApp(me);
        // Logging in connects RongIM asynchronously; until its current user id equals ours,
        // opening a chat would run as nobody or as the wrong user.
        waitFor(() -> id(me).equals(RongIM.getInstance().getCurrentUserId()));
    }

    private UserDetailActivity page() {
        // Robolectric only records the activities it is asked to start, so the main screen serves
        // as the launcher; getNextStartedActivity pops that recorded intent, and the page is then
        // built from it by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        UserDetailActivity.start(main, id(other));
        Intent start = shadowOf(main).getNextStartedActivity();
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, start).setup().visible().get();
        // Seeing the other user's name shows that the page has loaded that user's data, which the
        // send button needs before it can decide anything.
        waitFor(() -> texts(page).contains(name(other)));
        return page;
    }

    /** The conversation with this user the given activity asked for, started as the system resolves its rong:// intent, once the user's data is in. */
    private RongCloudChatActivity chat(Intent next, JsonObject with) {
        assertNotNull("no chat was opened", next);
        // Resolving through the package manager checks that the manifest routes this intent to
        // RongCloudChatActivity, rather than only checking a class name in the intent; if nothing
        // matches, target is null and the next line fails.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(RongCloudChatActivity.class.getName(), target.activityInfo.name);
        RongCloudChatActivity chat = Robolectric.buildActivity(RongCloudChatActivity.class, next).setup().visible().get();
        TextView title = chat.findViewById(R.id.toolbar_title), intimacy = chat.findViewById(R.id.intimacy);
        // The title must equal the user's name and the intimacy text must no longer begin with
        // "Intimacy"; the test takes both as signs that the user's data has arrived.
        waitFor(() -> name(with).equals(title.getText().toString()) && !intimacy.getText().toString().startsWith("Intimacy"));
        return chat;
    }

    @Test
    public void messageToAUserWhoFollowsBackGoes() throws Exception {
        // The other user follows me, which this test treats as enough for a message to get
        // through.
        follow(other, me);
        UserDetailActivity page = page();
        page.findViewById(R.id.user_send_msg).performClick();
        RongCloudChatActivity chat = chat(shadowOf(page).getNextStartedActivity(), other);

        ConversationView conversation = conversation(chat);
        conversation.getInput().setText("hello there");
        conversation.send();
        // Sent messages are listed as "<sender name>: <text>", so a match shows that the send
        // reached the list.
        waitFor(() -> texts(conversation).contains(name(me) + ": hello there"));
    }

    /** Logs this user in and opens, from the page, his chat with the other user. */
    private ConversationView chatAs(UserDetailActivity page, JsonObject user, JsonObject with) {
        // Each call switches the one app session to the given user and waits for RongIM to follow
        // before opening the chat.
        loginApp(user);
        waitFor(() -> id(user).equals(RongIM.getInstance().getCurrentUserId()));
        // starChat is started from the same page each time, and each call's intent is popped at
        // once, so the next call finds only its own intent.
        RongCloudManager.starChat(page, id(with), name(with));
        return conversation(chat(shadowOf(page).getNextStartedActivity(), with));
    }

    @Test
    public void eachSideSeesBothSidesMessages() throws Exception {
        // Both sides follow each other, so each of them may write.
        follow(other, me);
        follow(me, other);
        UserDetailActivity page = page();
        ConversationView atA = chatAs(page, me, other);
        atA.getInput().setText("hi Bo");
        atA.send();
        // atB is a new chat view under the other login, so the first message can only appear if it
        // went through RongIM.
        ConversationView atB = chatAs(page, other, me);
        waitFor(() -> texts(atB).contains(name(me) + ": hi Bo"));
        atB.getInput().setText("hi Ada");
        atB.send();
        // A fresh view under the first login must show both lines, its own earlier message and the
        // reply.
        ConversationView atA2 = chatAs(page, me, other);
        waitFor(() -> texts(atA2).containsAll(Arrays.asList(name(me) + ": hi Bo", name(other) + ": hi Ada")));
    }

    @Test
    public void messageToAStrangerIsStopped() throws Exception {
        UserDetailActivity page = page();
        String hint = page.getString(R.string.user_detail_send_message_hint);
        page.findViewById(R.id.user_send_msg).performClick();
        // The refused click starts no activity; the hint shown in the toast is the page's own
        // string resource.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(hint, ShadowToast.getTextOfLatestToast());

        // A chat opened by other means (as the customer-service entry does) still lets nothing through.
        ShadowToast.reset();
        RongCloudManager.starChat(page, id(other), name(other));
        RongCloudChatActivity chat = chat(shadowOf(page).getNextStartedActivity(), other);
        ConversationView conversation = conversation(chat);
        conversation.getInput().setText("hello stranger");
        conversation.send();
        waitFor(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
        // A blocked send leaves the typed text in the input box.
        assertEquals("hello stranger", conversation.getInput().getText().toString());
        assertFalse(texts(conversation).contains(name(me) + ": hello stranger"));
        // Zero stored private messages with this user shows the text never reached RongIM, not
        // just that it wasn't drawn.
        assertEquals(0, RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, id(other)).size());
    }
}
