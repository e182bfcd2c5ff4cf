package com.lorvofen.liaoba.pay.Alipay;

/**
 * Base64 text for SignUtils, over the platform codec (no line breaks when encoding).
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
