// Stand-in for the PayPal Android SDK (not the real library: PayPal's servers can't be had).
// Holds the settings the app passes; nothing reads them.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_PRODUCTION = "live";

    private String environment;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }
}
