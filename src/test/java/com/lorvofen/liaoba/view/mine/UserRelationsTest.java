/*
 * Tests relations between two fresh users: following from the other user's page, which must show
 * in my follows list and in their fans list, and blocking then unblocking through the blacklist
 * screen. mineTab logs the app in as the given user before building a new MainActivity, so a test
 * switches users by calling it again. The server is checked through the lists the app loads and
 * through MineServer.blackCount.
 */
package com.lorvofen.liaoba.view.mine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.controller.LoadManager.LoadMoreAdapter;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.PersonBlackListActivity;
import com.lorvofen.liaoba.view.mine.activity.SetActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.lorvofen.liaoba.view.mine.activity.UserListCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;


import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.clickText;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.name;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Another user's page (follow, block), my follows and fans lists, and the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserRelationsTest {

    /**
     * The user the app is logged in as first.
     */
    private JsonObject me;
    /**
     * The user who is followed or blocked.
     */
    private JsonObject other;

    @Before
    public void setUp() throws Exception {
        start();
        // One suffix from 0 to 9999 for both nicknames, so both names in a test end in the same
        // digits (3407 gives names ending in 3407).
        long n = System.nanoTime() % 10000;
        me = newUser("Ada" + n);
        other = newUser("Bo" + n);
    }

    private MainActivity mineTab(JsonObject user) {
        // Runs before the activity is built, so the activity loads as this user.
        loginApp(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_mine);
        waitFor(() -> texts(main).contains(name(user)));
        return main;
    }

    /** The other user's page, opened as the app opens it, once it shows them. */
    private UserDetailActivity page(MainActivity main, JsonObject user) {
        // Opens the page through UserDetailActivity's own static start method with the user id,
        // then picks up the activity that was started.
        UserDetailActivity.start(main, user.get("user_id").getAsString());
        UserDetailActivity page = next(main, UserDetailActivity.class);
        waitFor(() -> texts(page).contains(name(user)));
        return page;
    }

    /** The rows of one of my user lists (followlist, fanslist), opened from my card. */
    private RecyclerView myList(MainActivity main, int entry) {
        click(main, entry);
        UserListCommonActivity list = next(main, UserListCommonActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Needs an adapter and at least one row, so an empty list never passes this wait.
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0);
        return recycler;
    }

    @Test
    public void followShowsInMyFollowsAndTheirFans() {
        MainActivity main = mineTab(me);
        UserDetailActivity page = page(main, other);
        TextView followButton = page.findViewById(R.id.user_follow);
        // The button starts with the follow label, since the fresh users have no relation yet.
        assertEquals(page.getString(R.string.user_data_follow), followButton.getText().toString());
        click(page, R.id.user_follow);
        // The label turns to cancel-follow once the follow has gone through.
        waitFor(() -> page.getString(R.string.user_data_cancel_follow).equals(followButton.getText().toString()));

        // myList runs inside the wait, so each retry clicks the entry again and opens a new list.
        waitFor(() -> texts(myList(main, R.id.mine_follow_count)).contains(name(other)));

        // Now logged in as the other user, whose fans list must show me.
        MainActivity theirs = mineTab(other);
        waitFor(() -> texts(myList(theirs, R.id.mine_fans_count)).contains(name(me)));
    }

    @Test
    public void blockAndUnblock() throws Exception {
        MainActivity main = mineTab(me);
        UserDetailActivity page = page(main, other);
        click(page, R.id.more);
        // The blacklist option is found by its label in the menu that "more" opens.
        clickText(page.getWindow().getDecorView(), page.getString(R.string.add_black_list));
        // Checked on the server: exactly one user is on my blacklist.
        waitFor(() -> MineServer.blackCount(me) == 1);

        click(main, R.id.fragment_mine_setting);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.set_black_list);
        PersonBlackListActivity blacklist = next(set, PersonBlackListActivity.class);
        RecyclerView rows = blacklist.findViewById(R.id.recycler);
        waitFor(() -> texts(rows).contains(name(other)));
        // Laying out the rows asks for the next page, which comes back empty.
        waitFor(() -> !((LoadMoreAdapter<?, ?>) rows.getAdapter()).isLoading());
        waitFor(() -> true);
        // The user must appear exactly once: the empty next page must not repeat the row.
        assertEquals(1, Collections.frequency(texts(rows), name(other)));

        // With no item animator the removed row is not kept on screen while an animation runs, so
        // the final text check can pass.
        rows.setItemAnimator(null);
        // Row 0 is the only row, the blocked user.
        rows.getChildAt(0).findViewById(R.id.remove).performClick();
        AppTestSupport.toast(blacklist.getString(R.string.black_remove_success));
        // The server's blacklist is empty once the success toast has shown.
        assertEquals(0, MineServer.blackCount(me));
        waitFor(() -> {
            // Each poll moves the main looper on by 16 ms, so the list can lay out again before
            // its texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return !texts(rows).contains(name(other));
        });
    }
}
