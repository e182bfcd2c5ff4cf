// Stand-in for the PayPal Android SDK (not the real library): the checkout screen. No PayPal account
// can be reached, so it closes at once with RESULT_CANCELED: never paid.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final int RESULT_EXTRAS_INVALID = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
