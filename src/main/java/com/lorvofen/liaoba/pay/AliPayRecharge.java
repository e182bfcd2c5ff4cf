package com.lorvofen.liaoba.pay;

/**
 * An Alipay order: the order string handed to the Alipay SDK.
 */
public class AliPayRecharge {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
