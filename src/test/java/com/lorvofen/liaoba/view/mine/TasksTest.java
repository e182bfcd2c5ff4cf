package com.lorvofen.liaoba.view.mine;

import android.app.Dialog;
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

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.mine.MineServer.call;
import static com.lorvofen.liaoba.view.mine.MineServer.click;
import static com.lorvofen.liaoba.view.mine.MineServer.follow;
import static com.lorvofen.liaoba.view.mine.MineServer.loginApp;
import static com.lorvofen.liaoba.view.mine.MineServer.newUser;
import static com.lorvofen.liaoba.view.mine.MineServer.profile;
import static org.junit.Assert.assertEquals;

/** TasksActivity: the daily sign-in dialog and claiming a finished task's coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TasksTest {

    private StubServer server;
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = MineServer.start();
        me = newUser(server, "Tia" + System.nanoTime() % 10000);
        loginApp(me);
    }

    private TasksActivity tasks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_mine);
        waitFor(() -> texts(main).contains(me.get("nickname").getAsString()));
        click(main, R.id.fragment_mine_tasks);
        return follow(main, TasksActivity.class);
    }

    private double coins() throws Exception {
        return profile(me).get("credit1").getAsDouble();
    }

    /** Opens the sign-in dialog from the banner and taps sign once the streak has loaded. */
    private Dialog signFromBanner(TasksActivity tasks) {
        click(tasks, R.id.task_banner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sign = dialog.findViewById(R.id.sign);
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
        assertEquals("+10 coins", reward.getText().toString());
        assertEquals(before + 10, coins(), 0.001);

        signFromBanner(tasks);
        waitFor(() -> "You have already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, coins(), 0.001);
    }

    @Test
    public void claimTaskCoins() throws Exception {
        call(me, "task", "op", "sign");
        TasksActivity tasks = tasks();
        RecyclerView list = tasks.findViewById(R.id.task_recycler);
        waitFor(() -> texts(list).contains("sign"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("sign")) row = list.getChildAt(i);
        }
        TextView action = row.findViewById(R.id.action);
        assertEquals("Get", action.getText().toString());
        double before = coins();

        action.performClick();
        waitFor(() -> "Done".equals(((TextView) list.getChildAt(0).findViewById(R.id.action)).getText().toString()));
        TextView reward = ShadowDialog.getLatestDialog().findViewById(R.id.reward_gold);
        assertEquals("+10 coins", reward.getText().toString());
        assertEquals(before + 10, coins(), 0.001);
    }
}
