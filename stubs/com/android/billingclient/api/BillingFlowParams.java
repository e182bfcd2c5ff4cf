// Stand-in for the Google Play Billing Library (not the real library): what to buy.
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
