/*
 * Drives the profile flows of the app against the server: each test makes a fresh user, logs the
 * app in as them, opens the Mine tab of a new MainActivity and goes on from there. Edits made in
 * child screens come back through deliver, which checks that the child finished and passes its
 * result to the parent. The test then compares what the info screen shows with what profile reads
 * back from the server. The avatar test also downloads the uploaded image by URL and compares it
 * byte for byte with the picked file.
 */
package com.lorvofen.liaoba.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.CountrySelectActivity;
import com.lorvofen.liaoba.view.mine.activity.MyInfoActivity;
import com.lorvofen.liaoba.view.mine.activity.MyInfoTextEditActivity;
import com.lorvofen.liaoba.view.mine.activity.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.clickRow;
import static com.lorvofen.liaoba.AppTestSupport.clickText;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.returnResult;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.mine.MineServer.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My card (its wallet entry) and MyInfoActivity: nickname, country and avatar, edited through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInfoTest {

    /**
     * The user made in setUp. Tests read its nickname to know when a screen has loaded, and
     * profile(me) asks the server as this user.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        // Runs before the user is made and the app logged in, because both of those calls go to
        // what start brings up.
        start();
        // The suffix is nanoTime modulo 10000, a number from 0 to 9999 (123456789 gives 6789).
        // Each test's user therefore most likely gets a nickname no other test's user has.
        me = newUser("Mina" + System.nanoTime() % 10000);
        loginApp(me);
    }

    /**
     * Reads the value of a TextLay row. A ClassCastException here means the id no longer points at
     * a TextLay.
     */
    private static String content(Activity a, int id) {
        return ((TextLay) a.findViewById(id)).getContent();
    }

    /** The Mine tab of a fresh MainActivity, once my card shows my nickname. */
    private MainActivity mineTab(String nickname) {
        // Builds a new activity on each call, so the Mine tab loads again from the server. The
        // last step of nicknameEditShowsOnMyCard relies on this to see the renamed card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_mine);
        // Waiting for the nickname text, not just the tab, means the card has been filled from the
        // server before anything is clicked.
        waitFor(() -> texts(main).contains(nickname));
        return main;
    }

    /** My card's edit entry opens MyInfoActivity, filled from the server. */
    private MyInfoActivity myInfo(MainActivity main) {
        click(main, R.id.mine_detail);
        MyInfoActivity info = next(main, MyInfoActivity.class);
        // Compares against the nickname held in me, which tests never update. So myInfo only works
        // before a rename.
        waitFor(() -> me.get("nickname").getAsString().equals(content(info, R.id.user_nickname)));
        return info;
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void deliver(Activity from, Activity finished) {
        // Fails if the child screen did not finish, for example when its save or pick was refused.
        assertTrue(finished.isFinishing());
        returnResult(from, finished);
    }

    @Test
    public void nicknameEditShowsOnMyCard() {
        MyInfoActivity info = myInfo(mineTab(me.get("nickname").getAsString()));
        click(info, R.id.user_nickname);
        MyInfoTextEditActivity edit = next(info, MyInfoTextEditActivity.class);
        // The edit screen opens with the current nickname already filled in.
        assertEquals(me.get("nickname").getAsString(), ((EditText) edit.findViewById(R.id.info_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.info_edit)).setText("  Renamed ");
        // The save button is found by its label, not by an id.
        clickText(edit.getWindow().getDecorView(), edit.getString(R.string.save));
        deliver(info, edit);
        // The typed value had spaces around it. The screen is expected to show "Renamed" with the
        // spaces trimmed.
        waitFor(() -> "Renamed".equals(content(info, R.id.user_nickname)));
        // The success toast is checked only after the new value shows.
        assertEquals(info.getString(R.string.user_info_edit_success), ShadowToast.getTextOfLatestToast());

        // The app opened again: my card shows the new nickname.
        mineTab("Renamed");
    }

    @Test
    public void walletEntryOpensWallet() {
        MainActivity main = mineTab(me.get("nickname").getAsString());
        click(main, R.id.fragment_mine_wallet);
        // Only checks which activity was asked to start; WalletActivity itself is not built.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPromoterSeesTheInviteEntry() throws Exception {
        // Logs in as a fixed existing account through the server's mobile login, with the password
        // passed through Util.encrypt. Its card shows "Service Desk" and it is expected to have
        // the invite entry.
        loginApp(call(null, "login", "op", "mobile", "mobile", "13800000003", "password", Util.encrypt("123456")).getAsJsonObject());
        MainActivity main = mineTab("Service Desk");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_mine_invitation_to_earn).getVisibility());
    }

    @Test
    public void countryChange() throws Exception {
        MyInfoActivity info = myInfo(mineTab(me.get("nickname").getAsString()));
        click(info, R.id.user_country);
        CountrySelectActivity select = next(info, CountrySelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recycler);
        // Rows arrive asynchronously, so both a child view and the wanted label must be present
        // before clickRow can find the row.
        waitFor(() -> list.getChildCount() > 0 && texts(list).contains("United States"));
        clickRow(list, "United States");
        deliver(info, select);
        waitFor(() -> "United States".equals(content(info, R.id.user_country)));
        // The server, not just the screen, must now hold the new country.
        assertEquals("United States", profile(me).get("country").getAsString());
    }

    @Test
    public void avatarUpload() throws Exception {
        MyInfoActivity info = myInfo(mineTab(me.get("nickname").getAsString()));
        // The server's avatar path before the upload, kept for the comparison at the end.
        String before = profile(me).get("avatar").getAsString();
        // The picked image is an 8 by 8 PNG written into the cache dir, so the upload has real
        // file bytes to compare with later.
        File picked = new File(info.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(info, R.id.my_avatar);
        // Tapping the avatar must start an ACTION_GET_CONTENT picker. The test answers it itself
        // with RESULT_OK and the file's Uri.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The success toast marks the end of the upload and profile update, so the server is read
        // only after it.
        waitFor(() -> info.getString(R.string.user_info_edit_success).equals(ShadowToast.getTextOfLatestToast()));

        String after = profile(me).get("avatar").getAsString();
        // A different avatar path shows that the server stored a new image.
        assertNotEquals(before, after);
        byte[] served;
        // StringUtils.getFullImage turns the stored path into a URL. The bytes served there must
        // equal the file's bytes, so the image must reach the server unchanged.
        try (InputStream in = new URL(StringUtils.getFullImage(after)).openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), served));
    }
}
