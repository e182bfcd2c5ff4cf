// Stand-in for the Google Play Billing Library (not the real library: there is no Play Store here).
// The client connects, but every purchase flow answers USER_CANCELED, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public boolean isReady() {
        return ready;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
