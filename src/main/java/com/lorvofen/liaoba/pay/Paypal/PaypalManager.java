/*
 * Holds one shared PayPal helper built around a production configuration and a Context. init must
 * come first: it keeps the context and starts PayPalService. pay needs that context to be an
 * Activity, and the Activity must forward its results to handleActivityResult, which reports them
 * through PayManager. After onDestroy, pay and handleActivityResult do nothing until init runs
 * again.
 */
package com.lorvofen.liaoba.pay.Paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.pay.PayManager;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * PayPal checkout: pay() opens PayPal's payment screen for the server's order, and its result comes
 * back through handleActivityResult as a "pay_result" broadcast.
 */
public class PaypalManager {

    /**
     * Tags the payment screen's result, so handleActivityResult skips results from the Activity's
     * other requests.
     */
    private static final int REQUEST_CODE_PAYMENT = 0x5050;
    private static PaypalManager instance;

    private final PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION);
    /**
     * Set by init and cleared by onDestroy; pay and handleActivityResult return early while it is
     * null.
     */
    private Context context;

    /**
     * Creates the instance lazily; synchronized, so two first calls on different threads still
     * share one object.
     */
    public static synchronized PaypalManager GetInstance() {
        if (instance == null) {
            instance = new PaypalManager();
        }
        return instance;
    }

    /**
     * Calling init again replaces the stored context; the service gets the same configuration that
     * pay later hands to the payment screen.
     */
    public void init(Context context, List<Recharge> products) {
        this.context = context;
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        context.startService(intent);
    }

    /**
     * @param orderId the server's order for this payment
     * @param money   the price in US dollars
     */
    public void pay(String orderId, String money) {
        // Without init, after onDestroy, or with a non-Activity context, nothing is launched and
        // no result ever arrives.
        if (!(context instanceof Activity)) {
            return;
        }
        // money must parse as a BigDecimal: "9.99" works, while "$9.99" or null throws; orderId
        // becomes the payment's short description.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(money), "USD", orderId, PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PAYMENT || context == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            PayManager.sendPaySuccess(context);
        } else {
            // Every result other than OK is a failure: a cancel gets the cancelled text, any other
            // code the unavailable text.
            PayManager.sendPayFailure(context, context.getString(resultCode == Activity.RESULT_CANCELED
                    ? R.string.pay_cancelled : R.string.pay_unavailable));
        }
    }

    public void onDestroy() {
        if (context != null) {
            context.stopService(new Intent(context, PayPalService.class));
            context = null;
        }
    }
}
