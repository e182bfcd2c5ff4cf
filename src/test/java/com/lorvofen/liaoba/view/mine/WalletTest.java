/*
 * Tests the wallet screens against the StubServer: the balances shown, exchanging diamonds for
 * coins, binding Alipay by SMS code, withdrawal, and the bill lists. Each test starts with a fresh
 * logged-in user, and grant(user, coins, diamonds) sets balances. Results are read both from
 * screen texts and from WalletServer.balances, where index 0 is coins and index 1 is diamonds.
 * bindAlipay takes the BindActivity request that the calling screen started for a result. It fills
 * the form with the code the server last stored for the user's mobile and hands RESULT_OK back.
 * The bills test builds its whole history with direct server calls before opening any screen.
 */
package com.lorvofen.liaoba.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.view.main.activity.MainActivity;
import com.lorvofen.liaoba.view.mine.activity.AccountRechargeActivity;
import com.lorvofen.liaoba.view.mine.activity.BalanceChangeActivity;
import com.lorvofen.liaoba.view.mine.activity.BillDetailsActivity;
import com.lorvofen.liaoba.view.mine.activity.BindActivity;
import com.lorvofen.liaoba.view.mine.activity.CashActivity;
import com.lorvofen.liaoba.view.mine.activity.SetActivity;
import com.lorvofen.liaoba.view.mine.activity.WalletActivity;
import com.lorvofen.liaoba.view.mine.activity.WalletBillActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.lorvofen.liaoba.AppTestSupport.call;
import static com.lorvofen.liaoba.AppTestSupport.click;
import static com.lorvofen.liaoba.AppTestSupport.grant;
import static com.lorvofen.liaoba.AppTestSupport.id;
import static com.lorvofen.liaoba.AppTestSupport.listTexts;
import static com.lorvofen.liaoba.AppTestSupport.loginApp;
import static com.lorvofen.liaoba.AppTestSupport.newUser;
import static com.lorvofen.liaoba.AppTestSupport.next;
import static com.lorvofen.liaoba.AppTestSupport.open;
import static com.lorvofen.liaoba.AppTestSupport.start;
import static com.lorvofen.liaoba.AppTestSupport.tapRow;
import static com.lorvofen.liaoba.AppTestSupport.text;
import static com.lorvofen.liaoba.AppTestSupport.texts;
import static com.lorvofen.liaoba.AppTestSupport.toast;
import static com.lorvofen.liaoba.AppTestSupport.waitFor;
import static com.lorvofen.liaoba.view.mine.WalletServer.balances;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, diamonds to coins, Alipay binding and withdrawal, and the bills, for users made through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {

    /**
     * Needed for lastSmsCode, in bindAlipay and in the bills test.
     */
    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = start();
        user = newUser(null);
        loginApp(user);
    }

    /** The Mine tab's wallet and recharge entries show the diamonds and coins the server holds. */
    @Test
    public void walletShowsTheBalancesTheServerHolds() throws Exception {
        // Opened before any grant, so the new user shows 0.0 diamonds and both exchange and
        // withdraw are disabled.
        WalletActivity empty = open(WalletActivity.class);
        waitFor(() -> text(empty, R.id.my_diamonds).equals("0.0"));
        assertFalse(empty.findViewById(R.id.exchange).isEnabled());
        assertFalse(empty.findViewById(R.id.put_forward).isEnabled());

        // 30 coins and 120 diamonds. Every screen opened after this must show them.
        grant(user, 30, 120);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_mine);
        click(main, R.id.fragment_mine_recharge);
        AccountRechargeActivity recharge = next(main, AccountRechargeActivity.class);
        // The recharge screen shows the coins ("30.0") and the wallet shows the diamonds
        // ("120.0").
        waitFor(() -> text(recharge, R.id.accountRecharge_balance).equals("30.0"));
        click(main, R.id.fragment_mine_wallet);
        WalletActivity wallet = next(main, WalletActivity.class);
        waitFor(() -> text(wallet, R.id.my_diamonds).equals("120.0"));
        // With 120 diamonds both buttons are enabled.
        assertTrue(wallet.findViewById(R.id.exchange).isEnabled());
        assertTrue(wallet.findViewById(R.id.put_forward).isEnabled());

        click(wallet, R.id.exchange);
        BalanceChangeActivity exchange = next(wallet, BalanceChangeActivity.class);
        // The exchange screen shows both balances with their labels.
        waitFor(() -> text(exchange, R.id.tv_balance_gold).equals("Coins: 30.0"));
        assertEquals("Diamonds: 120.0", text(exchange, R.id.tv_balance_diamonds));
    }

    /** Diamonds turn into coins at the server's rate; more than held is refused by the input and by the server. */
    @Test
    public void diamondsExchangeForCoinsAndMoreThanHeldIsRefused() throws Exception {
        grant(user, 0, 100);
        WalletActivity wallet = open(WalletActivity.class);
        waitFor(() -> wallet.findViewById(R.id.exchange).isEnabled());
        click(wallet, R.id.exchange);
        BalanceChangeActivity screen = next(wallet, BalanceChangeActivity.class);
        EditText num = screen.findViewById(R.id.exchange_num);
        waitFor(num::isEnabled);

        // 150 is more than the 100 held, so the input must not keep "150".
        num.setText("150");
        assertNotEquals("150", num.getText().toString());
        num.setText("50");
        waitFor(() -> screen.findViewById(R.id.exchange).isEnabled());
        // 50 diamonds show as 50.0 coins.
        assertEquals("50.0", text(screen, R.id.tv_exchange_num));
        click(screen, R.id.exchange);
        toast("Exchanged");
        // A successful exchange closes the screen.
        assertTrue(screen.isFinishing());
        // On the server, 0 + 50 = 50 coins and 100 - 50 = 50 diamonds.
        assertEquals(50, balances(user)[0], 0.001);
        assertEquals(50, balances(user)[1], 0.001);

        // A screen still showing the old 100 diamonds lets 60 through; the server holds 50 and refuses.
        BalanceChangeActivity stale = Robolectric.buildActivity(BalanceChangeActivity.class,
                new Intent().setClassName(wallet, BalanceChangeActivity.class.getName()).putExtra("diamonds_balance", 100.0))
                .setup().visible().get();
        EditText staleNum = stale.findViewById(R.id.exchange_num);
        waitFor(staleNum::isEnabled);
        // 60 is below the stale 100, so this input lets it through.
        staleNum.setText("60");
        click(stale, R.id.exchange);
        toast("Not enough diamonds");
        // The server refuses, and the screen stays open.
        assertFalse(stale.isFinishing());
        // The balances are unchanged at 50 coins and 50 diamonds.
        assertEquals(50, balances(user)[0], 0.001);
        assertEquals(50, balances(user)[1], 0.001);
    }

    /** Withdrawing is refused without a bound Alipay account; bound by SMS code, it takes the option's diamonds, and the screen shows the rest. */
    @Test
    public void withdrawalIsRefusedUntilAnAlipayAccountIsBound() throws Exception {
        // 500 diamonds, enough for the ¥10 option.
        grant(user, 0, 500);
        WalletActivity wallet = open(WalletActivity.class);
        waitFor(() -> wallet.findViewById(R.id.put_forward).isEnabled());
        click(wallet, R.id.put_forward);
        CashActivity cash = next(wallet, CashActivity.class);
        RecyclerView options = cash.findViewById(R.id.recycler_proportion);
        // The server offers two withdrawal options.
        waitFor(() -> options.getAdapter().getItemCount() == 2);
        tapRow(options, 0);
        // Row 0 is the ¥10 option.
        assertTrue(listTexts(options).contains("¥10"));

        View submit = cash.findViewById(R.id.put_forward);
        assertFalse(submit.isEnabled());
        // The disabled button is still clicked. The app must answer with the bind-first toast and
        // take no diamonds.
        click(cash, R.id.put_forward);
        toast("Please bind an Alipay account first");
        assertEquals(500, balances(user)[1], 0.001);

        click(cash, R.id.bind_alipay);
        // The bind link starts BindActivity for a result, and bindAlipay completes it.
        bindAlipay(cash);
        waitFor(submit::isEnabled);
        // The bound account now shows on the screen.
        assertTrue(texts(cash).contains("lilei@example.com"));
        click(cash, R.id.put_forward);
        toast("Withdrawal requested");
        // 500 - 100 = 400, so the ¥10 option costs 100 diamonds.
        assertEquals(400, balances(user)[1], 0.001);
        // The screen also updates its balance to the server's 400.
        waitFor(() -> text(cash, R.id.tv_balance_diamonds).equals("Diamonds: 400.0"));
    }

    /** Settings' Alipay row opens the binding, and then shows the bound account. */
    @Test
    public void settingsAlipayRowBindsAnAccount() {
        SetActivity set = open(SetActivity.class);
        // The row's listener is set only after the screen loads, so the test waits before
        // clicking.
        waitFor(() -> set.findViewById(R.id.set_zfb_bind).hasOnClickListeners());
        click(set, R.id.set_zfb_bind);
        bindAlipay(set);
        // The row's content becomes the bound account.
        waitFor(() -> "lilei@example.com".equals(((TextLay) set.findViewById(R.id.set_zfb_bind)).getContent()));
    }

    /** Binds an Alipay account by SMS code in the BindActivity the screen started, and hands the result back. */
    private void bindAlipay(Activity from) {
        // The calling screen must just have started BindActivity for a result; if it did not, this
        // is null and the next line fails.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Built from the same intent, so it gets the extras the calling screen passed.
        BindActivity bind = Robolectric.buildActivity(BindActivity.class, request.intent).setup().visible().get();
        ((EditText) bind.findViewById(R.id.real_name_edit)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.bind_alipay1)).setText("lilei@example.com");
        ((EditText) bind.findViewById(R.id.bind_alipay2)).setText("lilei@example.com");
        // Asking for a code makes the server store one for the user's mobile, which lastSmsCode
        // reads back.
        click(bind, R.id.bind_getCode);
        toast("Verification code sent");
        ((EditText) bind.findViewById(R.id.bind_code)).setText(server.lastSmsCode(user.get("mobile").getAsString()));
        click(bind, R.id.bind_submit);
        toast("Bound");
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Only RESULT_OK is handed back, with no data intent.
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** Each bill list shows the moves that happened, each under its own label: gifts in and out, sign-in and task rewards, the exchange, the withdrawal, and no recharge. */
    @Test
    public void billsListTheMovesThatHappened() throws Exception {
        // A second user who sends gifts to the user and receives a gift back.
        JsonObject friend = newUser(null);
        // A room is needed for the gift calls.
        String room = call(friend, "room", "op", "createroom").getAsJsonObject().get("room_id").getAsString();
        grant(friend, 100, 0);
        // 100 coins each, so both users can pay for gifts.
        grant(user, 100, 0);
        // This gift shows in the user's income list as "+100.0 diamonds".
        call(friend, "gift", "room_id", room, "beneficiary", id(user), "gift_id", 3, "gift_number", 2);
        // This gift shows in the user's spending list as "-10.0 coins".
        call(user, "gift", "room_id", room, "beneficiary", id(friend), "gift_id", 2, "gift_number", 1);
        // The exchange of 40 shows as "+40.0 coins" in the spending list.
        call(user, "tobalance", "money", 40);
        call(user, "task", "op", "sign");
        // The sign-in and task-type-1 rewards give the "Sign-in reward" and "Task reward" rows.
        call(user, "task", "op", "get_gold", "task_type", 1);
        // Makes the server store a code, which lastSmsCode reads on the next call.
        call(user, "sms", "type", 1);
        call(user, "change_info", "op", "setalipay", "name", "Li Lei", "alipay_number", "lilei@example.com",
                "code", server.lastSmsCode(user.get("mobile").getAsString()));
        // 100 diamonds from the gift - 40 exchanged + 40 granted = 100, which the withdrawal takes
        // as "-100.0 diamonds".
        grant(user, 0, 40);
        // Withdraws with option 1, which shows as "¥10.0" in the withdrawals list.
        call(user, "tixian", "id", 1);

        WalletActivity wallet = open(WalletActivity.class);
        // The Bills entry is found by its label among the touchable views.
        for (View v : wallet.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("Bills")) v.performClick();
        }
        WalletBillActivity bills = next(wallet, WalletBillActivity.class);

        List<String> income = rows(bills, R.id.gift_income_record, "+100.0 diamonds");
        assertTrue(income.toString(), income.contains("Gift received") && income.contains("+100.0 diamonds"));
        assertTrue(income.toString(), income.contains("40.0 diamonds") && income.contains("-100.0 diamonds"));
        // Exactly one withdrawal row in the income list.
        assertEquals(income.toString(), 1, Collections.frequency(income, "Withdrawal"));
        List<String> spent = rows(bills, R.id.gift_expand_record, "-10.0 coins");
        // The gift sent and the exchange both appear among the spending rows.
        assertTrue(spent.toString(), spent.contains("Gift sent") && spent.contains("-10.0 coins") && spent.contains("+40.0 coins"));
        // Newest first, each row's label, time and amount.
        assertEquals(Arrays.asList("Task reward", "Sign-in reward", "Exchange", "+40.0 coins"), Arrays.asList(spent.get(0), spent.get(3), spent.get(6), spent.get(8)));
        List<String> withdrawals = rows(bills, R.id.put_forward_record, "¥10.0");
        assertTrue(withdrawals.toString(), withdrawals.contains("¥10.0"));

        // No recharge was made, so the recharge list shows its empty message.
        click(bills, R.id.recharge_record);
        BillDetailsActivity recharges = next(bills, BillDetailsActivity.class);
        waitFor(() -> texts(recharges).contains("No recharges yet"));
    }

    /** Opens the bill list behind this entry and returns its rows' texts once the expected one shows. */
    private static List<String> rows(WalletBillActivity bills, int entry, String expected) {
        // Each call opens a new BillDetailsActivity from the bills screen.
        click(bills, entry);
        BillDetailsActivity details = next(bills, BillDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.record_list);
        // Waits for a text known to be in this list, so the rows are loaded before their texts are
        // returned.
        waitFor(() -> listTexts(list).contains(expected));
        return listTexts(list);
    }
}
