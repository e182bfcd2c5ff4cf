/*
 * Checks that recharge orders started from AccountRechargeActivity are recorded by the server on
 * every pay path but never paid. setUp gives the new user 30 coins and no diamonds through grant.
 * assertNothingPaid then checks the expected number of orders, that every one is UNPAID, that the
 * coins are still 30 and that the server lists no recharge records. Orders are read straight from
 * the StubServer's memory through WalletServer.orders, and pay entries are chosen through
 * WalletServer.pick. The second test sets the abroad flag before opening the screen, so the screen
 * offers Google Play and PayPal.
 */
package com.lorvofen.liaoba.view.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.api.NetWorkApi;
import com.lorvofen.liaoba.common.utils.SharedPre;
import com.lorvofen.liaoba.pay.GooglePay.GooglePayManager;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;
import com.lorvofen.liaoba.view.mine.activity.AccountRechargeActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.grant;
import static com.lorvofen.liaoba.AppTestSupport.listTexts;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.open;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.tapRow;
import static com.lorvofen.liaoba.AppTestSupport.toast;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.mine.WalletServer.balances;
import static com.lorvofen.liaoba.view.mine.WalletServer.orders;
import static com.lorvofen.liaoba.view.mine.WalletServer.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge orders through every pay path end unpaid: the payment stand-ins never pay and the server credits no coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeTest {

    /**
     * Kept from start() so that assertNothingPaid can read the server's orders.
     */
    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = start();
        user = newUser(null);
        loginApp(user);
        // 30 coins and 0 diamonds; in WalletTest the same order of arguments shows up as coins on
        // the recharge screen and diamonds in the wallet.
        grant(user, 30, 0);
    }

    /**
     * orderCount counts only this user's orders. The message prints the orders, so a failure shows
     * their pay types and states.
     */
    private void assertNothingPaid(int orderCount) throws Exception {
        List<Map<String, Object>> orders = orders(server, user);
        assertEquals(orders.toString(), orderCount, orders.size());
        for (Map<String, Object> o : orders) assertEquals("UNPAID", o.get("status"));
        // Still exactly the 30 coins from setUp, within 0.001 because the value is a double.
        assertEquals(30, balances(user)[0], 0.001);
        // The server's recharge record list for this user must be empty.
        assertEquals(0, call(user, "record", "type", "recharge").getAsJsonArray().size());
    }

    /** Alipay and WeChat orders are made but stay unpaid; the web recharge page adds nothing. */
    @Test
    public void alipayWechatAndTheWebPageAddNoCoins() throws Exception {
        AccountRechargeActivity screen = open(AccountRechargeActivity.class);
        RecyclerView list = screen.findViewById(R.id.account_recharge_list);
        TextView balance = screen.findViewById(R.id.accountRecharge_balance);
        // Three packages and a balance of "30.0" both come from the server. Waiting for both means
        // the screen has loaded before a row is tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && balance.getText().toString().equals("30.0"));
        // Row 0 is expected to be the 60-coin package priced at ¥6, as the row texts confirm next.
        tapRow(list, 0);
        assertTrue(listTexts(list).toString(), listTexts(list).contains("60 coins") && listTexts(list).contains("¥6"));

        pick(screen, DialogHelper.CommonOperation.ALIPAY);
        // The Alipay step ends on this toast, but the order is created first, as the next line
        // checks.
        toast("stand-in: Alipay is not available");
        // Index 0 is this user's first order in the server's list.
        assertEquals("alipay", orders(server, user).get(0).get("pay_type"));

        tapRow(list, 1);
        pick(screen, DialogHelper.CommonOperation.WXPAY);
        // Waits for the order count to reach 2. The lambda cannot throw the checked exception from
        // orders, so it rethrows it as an AssertionError.
        waitFor(() -> {
            try {
                return orders(server, user).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("wechat", orders(server, user).get(1).get("pay_type"));

        // The web recharge button must open an ACTION_VIEW intent at a URL starting with
        // NetWorkApi.recharge_url.
        click(screen, R.id.h5_recharge);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith(NetWorkApi.recharge_url));
        // The page is really fetched and must be HTML. It creates no order, since
        // assertNothingPaid(2) still counts only the Alipay and WeChat ones.
        try (InputStream in = new URL(web.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }

        assertNothingPaid(2);
    }

    /** Abroad: Google Play and PayPal end cancelled, and a reported Google purchase is not credited by the server. */
    @Test
    public void googlePlayAndPaypalAddNoCoins() throws Exception {
        // Set before the screen is opened, so the new screen starts with the abroad pay options.
        SharedPre.putBoolean("is_abroad_login", true);
        AccountRechargeActivity screen = open(AccountRechargeActivity.class);
        RecyclerView list = screen.findViewById(R.id.account_recharge_list);
        // The server's Google Play list (with its product ids) replaces the local one.
        waitFor(() -> listTexts(list).contains("$6"));

        tapRow(list, 0);
        pick(screen, DialogHelper.CommonOperation.GOOGLEPAY);
        // A cancelled Google Play payment leaves the server with no order at all, as the next line
        // checks.
        toast("Payment cancelled");
        assertNothingPaid(0);

        // A purchase Google Play reported (made here by the test; the stand-in never reports one)
        // goes to the server, which cannot verify it and keeps the order unpaid.
        GooglePayManager.GetInstance().onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.singletonList(
                new Purchase("{\"productId\":\"coins_60\",\"purchaseToken\":\"token-from-test\"}", "")));
        // The server refuses the token it cannot verify, and the app shows this message.
        toast("The purchase could not be verified; the order stays unpaid");
        // The reported purchase created one order, and it is still unpaid.
        assertNothingPaid(1);

        tapRow(list, 1);
        // PayPal is used on the second package, row 1.
        pick(screen, DialogHelper.CommonOperation.PAYPAL);
        // PayPal's checkout screen is started for a result (other screens started meanwhile are passed over).
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next intent started for a result and keeps it only if it targets
        // PaymentActivity. The one-element array is needed because a lambda can only capture
        // effectively final locals.
        waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                started[0] = r;
            }
            return started[0] != null;
        });
        ShadowActivity.IntentForResult checkout = started[0];
        // PaymentActivity is built from the intent the app made, and it is expected to finish
        // straight away.
        PaymentActivity paypal = Robolectric.buildActivity(PaymentActivity.class, checkout.intent).setup().get();
        assertTrue(paypal.isFinishing());
        // Its result code and data go back to the recharge screen in the same way a real activity
        // result would.
        shadowOf(screen).receiveResult(checkout.intent, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        toast("Payment cancelled");
        // The PayPal order's pay_type is stored as "palpay", and the assertion pins that exact
        // value.
        assertEquals("palpay", orders(server, user).get(1).get("pay_type"));
        // Two unpaid orders: the Google Play one and the PayPal one.
        assertNothingPaid(2);
    }
}
