/*
 * Tests TasksActivity's daily sign-in and task claim against the server. Coins are read as credit1
 * from the user's profile before and after each action. setUp logs in a fresh user; tasks() then
 * opens the Mine tab of a new MainActivity and goes on to the tasks screen. The home page shows
 * its own sign-in dialog over MainActivity, so latestDialog keeps only dialogs whose context
 * unwraps to the TasksActivity.
 */
package com.lorvofen.liaoba.view.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.TasksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.mine.MineServer.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** TasksActivity: the daily sign-in dialog and claiming a finished task's coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TasksTest {

    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        start();
        // The suffix is nanoTime modulo 10000, from 0 to 9999 (123456789 gives 6789), so each
        // test's user most likely gets its own nickname.
        me = newUser("Tia" + System.nanoTime() % 10000);
        loginApp(me);
    }

    private TasksActivity tasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_mine);
        // The card must show the nickname before the tasks entry is clicked, so the tab has loaded
        // from the server.
        waitFor(() -> texts(main).contains(me.get("nickname").getAsString()));
        click(main, R.id.fragment_mine_tasks);
        return next(main, TasksActivity.class);
    }

    private double coins() throws Exception {
        // Compared with a tolerance of 0.001 because it is read as a double.
        return profile(me).get("credit1").getAsDouble();
    }

    /** The last dialog shown over this screen (the home page shows its own sign-in dialog over MainActivity). */
    private static Dialog latestDialog(TasksActivity tasks) {
        Dialog found = null;
        // Walks every dialog shown so far, in order. A later match overwrites an earlier one, so
        // the result is the last dialog over this screen, or null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != tasks) c = ((ContextWrapper) c).getBaseContext();
            if (c == tasks) found = d;
        }
        return found;
    }

    /** The action button of the task row showing this title. */
    private static TextView action(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows laid out as children are searched, so a row scrolled off screen is not
            // found. The error then lists the texts that were seen.
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i).findViewById(R.id.action);
        }
        throw new AssertionError("no task row shows " + title + " in " + texts(list));
    }

    /** Opens the sign-in dialog from the banner and taps sign once the streak has loaded. */
    private Dialog signFromBanner(TasksActivity tasks) {
        click(tasks, R.id.task_banner);
        // Taken right after the click. If no dialog shows over this screen the result is null, and
        // the next line throws.
        Dialog dialog = latestDialog(tasks);
        View sign = dialog.findViewById(R.id.sign);
        // The sign button gets its listener only once the streak has loaded, so a click before
        // that would do nothing.
        waitFor(sign::hasOnClickListeners);
        sign.performClick();
        return dialog;
    }

    @Test
    public void signInOncePerDay() throws Exception {
        TasksActivity tasks = tasks();
        double before = coins();
        Dialog dialog = signFromBanner(tasks);
        TextView reward = dialog.findViewById(R.id.reward_gold);
        waitFor(() -> reward.getVisibility() == View.VISIBLE);
        // The first sign-in of the day gives 10 coins, both on the dialog and on the server.
        assertEquals("+10 coins", reward.getText().toString());
        assertEquals(before + 10, coins(), 0.001);

        // Once more the same day: the server refuses, the app shows its message; no reward, no coins.
        Dialog again = signFromBanner(tasks);
        // The second attempt is refused, and the server's message is shown as a toast.
        waitFor(() -> "You have already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the reward line of the new dialog stays GONE.
        assertEquals(View.GONE, again.findViewById(R.id.reward_gold).getVisibility());
        // The server's sign_list reports "1": only one sign-in is recorded after two tries.
        assertEquals("1", call(me, "task", "op", "sign_list").getAsString());
        assertEquals(before + 10, coins(), 0.001);
    }

    @Test
    public void claimTaskCoins() throws Exception {
        // Signing in through the server first leaves the sign-in task finished but unclaimed, so
        // its row shows "Get".
        call(me, "task", "op", "sign");
        TasksActivity tasks = tasks();
        RecyclerView list = tasks.findViewById(R.id.task_recycler);
        // The title of the row that this test claims.
        String signTask = tasks.getString(R.string.task_type1);
        waitFor(() -> texts(list).contains(signTask));
        assertEquals("Get", action(list, signTask).getText().toString());
        double before = coins();

        action(list, signTask).performClick();
        // Polls until the button reads "Done". The row is looked up again on every poll because
        // the list may rebind its views.
        waitFor(() -> "Done".equals(action(list, signTask).getText().toString()));
        // Claiming shows a reward dialog over the tasks screen whose text starts with "+10",
        // matching the 10 coins checked next.
        TextView reward = latestDialog(tasks).findViewById(R.id.reward_gold);
        assertTrue(reward.getText().toString().startsWith("+10"));
        assertEquals(before + 10, coins(), 0.001);
    }
}
