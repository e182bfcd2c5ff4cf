/*
 * Gson fills these fields from the server's JSON by reflection; with no setters, the getters only
 * expose what was parsed.
 */
package com.lorvofen.liaoba.pay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters as the server sends them, copied into the SDK's PayReq.
 */
public class WeChatParam {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so the field has another name and this annotation
     * maps the key to it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as the string the server sent, not a number.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
