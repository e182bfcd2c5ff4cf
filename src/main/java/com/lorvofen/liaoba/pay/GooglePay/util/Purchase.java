package com.lorvofen.liaoba.pay.GooglePay.util;

/**
 * Google Play 的一笔购买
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
