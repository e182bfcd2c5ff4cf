/*
 * A singleton that needs init(context) before pay. Init connects a BillingClient with itself as
 * purchase listener, and pay launches the purchase flow on the stored Activity. The library then
 * calls onPurchasesUpdated, which passes each bought product to the success listener or broadcasts
 * a pay failure through PayManager.
 */
package com.lorvofen.liaoba.pay.GooglePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Recharge;
import com.lorvofen.liaoba.pay.GooglePay.util.Purchase;
import com.lorvofen.liaoba.pay.PayManager;

import java.util.List;

/**
 * Google Play in-app billing. A bought product is handed to the success listener, which has the
 * server check and credit it; a cancelled or failed purchase is broadcast as a pay failure.
 */
public class GooglePayManager implements PurchasesUpdatedListener {

    /**
     * Created lazily and shared process-wide, so the context, client and listener set by one
     * screen stay for the next caller.
     */
    private static GooglePayManager instance;

    private Context context;
    private BillingClient billingClient;
    private OnPaySuccessResult onPaySuccessResult;

    public static synchronized GooglePayManager GetInstance() {
        if (instance == null) {
            instance = new GooglePayManager();
        }
        return instance;
    }

    /**
     * Connection setup is asynchronous and its result is not acted on; readiness is checked only
     * when pay is called.
     */
    public void init(Context context, List<Recharge> products) {
        this.context = context;
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one.
     */
    public void setOnPaySuccessRsult(OnPaySuccessResult onPaySuccessResult) {
        this.onPaySuccessResult = onPaySuccessResult;
    }

    public void pay(String sku) {
        // Fails fast, with a pay-failure broadcast, when init has not built the client, the
        // connection is not ready yet, or the stored context is not an Activity, which launching
        // the flow needs.
        if (billingClient == null || !billingClient.isReady() || !(context instanceof Activity)) {
            PayManager.sendPayFailure(context, context.getString(R.string.pay_unavailable));
            return;
        }
        // Buys the product as a one-time in-app item; the outcome arrives later in
        // onPurchasesUpdated, not as a return value.
        billingClient.launchBillingFlow((Activity) context, BillingFlowParams.newBuilder()
                .setSku(sku).setType(BillingClient.SkuType.INAPP).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<com.android.billingclient.api.Purchase> purchases) {
        // Only a user cancel maps to the cancelled message; every other non-OK code, or OK with no
        // purchase list, maps to the unavailable message.
        if (responseCode != BillingClient.BillingResponse.OK || purchases == null) {
            PayManager.sendPayFailure(context, context.getString(responseCode == BillingClient.BillingResponse.USER_CANCELED
                    ? R.string.pay_cancelled : R.string.pay_unavailable));
            return;
        }
        // Each purchase is reported separately and only its SKU and token are passed on; with no
        // listener set, purchases reach no one.
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            if (onPaySuccessResult != null) {
                onPaySuccessResult.onSuccess(new Purchase(purchase.getSku(), purchase.getPurchaseToken()));
            }
        }
    }

    /**
     * The billing library shows its own purchase screen, so no activity result belongs to it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, so the caller handles every activity result itself.
        return false;
    }

    public interface OnPaySuccessResult {
        void onSuccess(Purchase purchase);
    }
}
