package com.lorvofen.liaoba.pay.GooglePay.util;

/**
 * A Google Play purchase as the app sends it to the server: the product (sku) and its token.
 */
public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
