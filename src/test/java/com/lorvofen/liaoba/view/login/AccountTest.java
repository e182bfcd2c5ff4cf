/*
 * Walks each account flow through the app's own screens under Robolectric. Steps type into fields,
 * click by id or by text, and move on with next(...) to the screen started after that. The
 * StubServer is read directly for what a user would get by other means, such as the SMS code it
 * last sent to a mobile or the id it holds for a mobile, while SharedPre is read for what the app
 * stored. Waits poll with AppTestSupport.waitFor, and awaitToast turns a timeout into a message
 * that names the last toast shown.
 */
package com.lorvofen.liaoba.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.AppTestSupport;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.view.common.activity.WebViewActivity;
import com.lorvofen.liaoba.view.login.activity.ChoseLoginActivity;
import com.lorvofen.liaoba.view.login.activity.LoginActivity;
import com.lorvofen.liaoba.view.login.activity.RegisterActivity;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.ChangePwdActivity;
import com.lorvofen.liaoba.view.mine.activity.ChangePwdSecondActivity;
import com.lorvofen.liaoba.view.mine.activity.MobileBindActivity;
import com.lorvofen.liaoba.view.mine.activity.MobileBindFistActivity;
import com.lorvofen.liaoba.view.mine.activity.SetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.findText;
import static com.lorvofen.liaoba.AppTestSupport.newMobile;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs through the app's own screens, against the stand-in server: mobile login,
 * register, reset password, change password, bind a mobile, log out, the user agreement page,
 * third-party login.
 * The device is set to China, where the app's mobile checks accept 11-digit numbers from 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AccountTest {

    /**
     * Shared server handle, from which tests read SMS codes and user ids.
     */
    private final StubServer server = AppTestSupport.server();

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    /**
     * Sets the text directly instead of simulating key presses.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        try {
            AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrows the timeout with the expected text and the last toast text, so a failure
            // shows what appeared instead.
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The launcher, logged out, opens the chooser. */
    private static ChoseLoginActivity launch() {
        // Built while logged out, the main screen finishes at once and starts the chooser, which
        // next picks up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        return next(main, ChoseLoginActivity.class);
    }

    /** The chooser's phone button opens the login form. */
    private static LoginActivity loginScreen(ChoseLoginActivity chooser) {
        click(chooser, R.id.mobile_login);
        return next(chooser, LoginActivity.class);
    }

    /**
     * Full login starting from the chooser; it returns the main screen that the login form starts.
     */
    private static MainActivity login(ChoseLoginActivity chooser, String mobile, String pwd) {
        LoginActivity login = loginScreen(chooser);
        type(login, R.id.loginAccount, mobile);
        type(login, R.id.loginPwd, pwd);
        click(login, R.id.login_login);
        return next(login, MainActivity.class);
    }

    /** The register form (through the login form's register link), once the server has sent its code and the form has said so. */
    private RegisterActivity registerForm(String mobile) {
        // Always starts from a fresh launch and returns the form only after the code has been
        // sent.
        LoginActivity login = loginScreen(launch());
        click(login, R.id.login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_mobile, mobile);
        click(register, R.id.registerGetCode);
        // Waits first for the server to record a code for this mobile, and then for the form's own
        // code-sent toast.
        AppTestSupport.waitFor(() -> server.lastSmsCode(mobile) != null);
        awaitToast(str(R.string.code_had_send));
        return register;
    }

    /** Register with the code the server sent. */
    private MainActivity register(String mobile, String pwd) {
        RegisterActivity register = registerForm(mobile);
        type(register, R.id.registerCode, server.lastSmsCode(mobile));
        type(register, R.id.register_password, pwd);
        click(register, R.id.register_next);
        return next(register, MainActivity.class);
    }

    /** Main screen → Mine tab → settings (the Mine tab stores the bound mobile first). */
    private SetActivity settings(MainActivity main) {
        click(main, R.id.main_tab_mine);
        // Waits until the Mine tab has stored a non-empty mobile before opening settings, because
        // the later flows read that stored value.
        AppTestSupport.waitFor(() -> !SharedPre.getString("mobile", "").isEmpty());
        click(main, R.id.fragment_mine_setting);
        return next(main, SetActivity.class);
    }

    /** Clicks the button with this text in a shown dialog (the home tab's sign-in dialog may show later, over it). */
    private static void clickDialogButton(String text) {
        // A one-element array lets the lambda hand the found button out.
        View[] button = new View[1];
        // Searches every shown dialog, not only the latest one, because another dialog may sit on
        // top; the assignment inside anyMatch keeps the match.
        AppTestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .anyMatch(d -> (button[0] = findText(d.getWindow().getDecorView(), text)) != null));
        button[0].performClick();
        // Runs pending main-looper work so the click's effects land before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mobileLogin_wrongPasswordShowsServerMessage_thenRightPasswordOpensMain() {
        LoginActivity login = loginScreen(launch());
        type(login, R.id.loginAccount, "13800000000");
        type(login, R.id.loginPwd, "wrong99");
        click(login, R.id.login_login);
        // A wrong password shows the server's message, starts no screen and leaves isLogin false.
        awaitToast("Wrong mobile number or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharedPre.getBoolean("isLogin", false));

        type(login, R.id.loginPwd, "123456");
        click(login, R.id.login_login);
        MainActivity main = next(login, MainActivity.class);
        assertFalse(main.isFinishing());
        assertTrue(SharedPre.getBoolean("isLogin", true));
        // The stored id is the server's id for this mobile, held as a string.
        assertEquals(String.valueOf(server.userId("13800000000")), SharedPre.getString("id", ""));
    }

    @Test
    public void register_wrongCodeClosesTheSpinner_thenServerCodeArrivesOnMain() {
        String mobile = newMobile();
        RegisterActivity form = registerForm(mobile);
        // Putting a 0 in front makes a code that differs from the one sent.
        type(form, R.id.registerCode, "0" + server.lastSmsCode(mobile));
        type(form, R.id.register_password, "abc123");
        click(form, R.id.register_next);
        awaitToast("Wrong or expired verification code");
        // After the failure the progress dialog must be dismissed, so the form can be used again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The same form retries with the real code, and the password typed earlier is still in
        // place.
        type(form, R.id.registerCode, server.lastSmsCode(mobile));
        click(form, R.id.register_next);
        MainActivity main = next(form, MainActivity.class);
        assertFalse(main.isFinishing());
        // userId gives 0 for a mobile the server doesn't know, so a non-zero value means the
        // account was created.
        assertNotEquals(0, server.userId(mobile));
        assertEquals(String.valueOf(server.userId(mobile)), SharedPre.getString("id", ""));
    }

    /** A session the server no longer knows: the main screen's requests are refused with 403, which opens the chooser. */
    @Test
    public void lapsedSession_opensTheChooser() throws Exception {
        JsonObject user = AppTestSupport.newUser(null);
        // Logs the app in with a token the server does not hold.
        user.addProperty("token", "lapsed");
        AppTestSupport.loginApp(user);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] reset = new Intent[1];
        // Takes started intents one at a time until one has the reset-login action; taking an
        // intent removes it, so the match is kept in reset.
        AppTestSupport.waitFor(() -> {
            Intent i = app.getNextStartedActivity();
            if (i != null && "com.lorvofen.liaoba.Reset_loging".equals(i.getAction())) reset[0] = i;
            return reset[0] != null;
        });
        // Starts the chooser with that intent by hand, because Robolectric only records started
        // activities; the chooser then clears the login flag.
        Robolectric.buildActivity(ChoseLoginActivity.class, reset[0]).setup();
        AppTestSupport.waitFor(() -> !SharedPre.getBoolean("isLogin", true));
        assertTrue(main.get().isFinishing());
        main.destroy(); // as Android would: its requests still on their way are dropped
    }

    @Test
    public void resetPassword_thenLoginWithNewOne() {
        String mobile = newMobile();
        // Registers with an old password that the reset below replaces.
        register(mobile, "old111");
        // Its screens close first: their requests still on their way would meet the session the chooser clears (403).
        AppTestSupport.closeScreens();
        // The chooser is where a logged-out user lands (it clears the session on the way in).
        ChoseLoginActivity chooser = Robolectric.buildActivity(ChoseLoginActivity.class).setup().get();
        LoginActivity login = loginScreen(chooser);
        // The forget link opens the same RegisterActivity form, this time for a reset.
        click(login, R.id.loginForget);
        RegisterActivity reset = next(login, RegisterActivity.class);
        type(reset, R.id.register_mobile, mobile);
        click(reset, R.id.registerGetCode);
        AppTestSupport.waitFor(() -> server.lastSmsCode(mobile) != null);
        type(reset, R.id.registerCode, server.lastSmsCode(mobile));
        type(reset, R.id.register_password, "new222");
        click(reset, R.id.register_next);
        // The reset ends with a success toast; after that, a login with the new password must
        // reach a main screen that stays open.
        awaitToast(str(R.string.change_passwd_success_and_login));

        assertFalse(login(chooser, mobile, "new222").isFinishing());
    }

    @Test
    public void changePassword_fromSettings() {
        String mobile = newMobile();
        SetActivity set = settings(register(mobile, "old333"));
        click(set, R.id.set_modify);
        ChangePwdActivity first = next(set, ChangePwdActivity.class);
        // The code goes to the registered mobile, since no mobile is typed on this screen.
        click(first, R.id.get_code);
        AppTestSupport.waitFor(() -> server.lastSmsCode(mobile) != null);
        type(first, R.id.code_edit, server.lastSmsCode(mobile));
        click(first, R.id.next_step);
        ChangePwdSecondActivity second = next(first, ChangePwdSecondActivity.class);
        type(second, R.id.edit_pwd1, "new444");
        type(second, R.id.edit_pwd2, "new444");
        click(second, R.id.submit);
        // Changing the password ends at the chooser, where the new password is tried.
        ChoseLoginActivity chooser = next(second, ChoseLoginActivity.class);

        assertFalse(login(chooser, mobile, "new444").isFinishing());
    }

    @Test
    public void bindMobile_verifyOldThenBindNew() {
        String oldMobile = newMobile();
        String newMobile = newMobile();
        SetActivity set = settings(register(oldMobile, "pwd555"));
        click(set, R.id.set_mobile_bind);
        // Step one checks the old mobile with a code sent to it, and step two binds the new mobile
        // with its own code.
        MobileBindFistActivity verify = next(set, MobileBindFistActivity.class);
        click(verify, R.id.get_code);
        AppTestSupport.waitFor(() -> server.lastSmsCode(oldMobile) != null);
        type(verify, R.id.code_edit, server.lastSmsCode(oldMobile));
        click(verify, R.id.bind_submit);
        MobileBindActivity bind = next(verify, MobileBindActivity.class);
        type(bind, R.id.mobile_edit, newMobile);
        click(bind, R.id.get_code);
        AppTestSupport.waitFor(() -> server.lastSmsCode(newMobile) != null);
        type(bind, R.id.code_edit, server.lastSmsCode(newMobile));
        click(bind, R.id.bind_submit);
        AppTestSupport.waitFor(bind::isFinishing);

        // The app stores the new mobile, the stored id is the one the server now has for that
        // mobile, and the old mobile no longer maps to any user.
        assertEquals(newMobile, SharedPre.getString("mobile", ""));
        assertEquals(server.userId(newMobile), Integer.parseInt(SharedPre.getString("id", "")));
        assertEquals(0, server.userId(oldMobile));
    }

    @Test
    public void logout_fromSettingsOpensChooser() {
        SetActivity set = settings(register(newMobile(), "pwd666"));
        click(set, R.id.set_exit);
        // Confirms the logout dialog through its sure button.
        clickDialogButton(str(R.string.sure));
        next(set, ChoseLoginActivity.class);
        assertTrue(set.isFinishing());
        // Logging out clears both the login flag and the token.
        assertFalse(SharedPre.getBoolean("isLogin", false));
        assertEquals("", SharedPre.getString("token", ""));
    }

    @Test
    public void userAgreement_opensInTheWebPage() {
        ChoseLoginActivity chooser = launch();
        click(chooser, R.id.login_rule);
        WebViewActivity page = next(chooser, WebViewActivity.class);
        // The web page must load NetWorkApi.user_rule and show the agreement's title text.
        assertEquals(NetWorkApi.user_rule, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(AppTestSupport.texts(page).contains(str(R.string.chose_login_rule_text)));
    }

    @Test
    public void chooserLoginReceivers_takeOnlyThisAppsBroadcasts() {
        launch();
        int found = 0;
        // Every receiver registered for either login action must be registered as not exported,
        // and exactly two such receivers must be found.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction("loggin_third_party") || w.intentFilter.hasAction("phone_login")) {
                assertTrue((w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
                found++;
            }
        }
        assertEquals(2, found);
    }

    @Test
    public void thirdPartyLogin_notSignedIn_failsAndFreesChooser() {
        ChoseLoginActivity chooser = launch();
        // Pressing wx_login here must fail with the login-failure toast.
        click(chooser, R.id.wx_login);
        awaitToast(str(R.string.login_failure));
        // The loading text must be gone, no screen started and the app still logged out.
        assertFalse(AppTestSupport.texts(chooser).contains(str(R.string.login_loading)));
        assertNull(shadowOf(chooser).getNextStartedActivity());
        assertFalse(SharedPre.getBoolean("isLogin", false));
        // Checks that the chooser still responds: its phone button must still open the login form.
        loginScreen(chooser);
    }
}
