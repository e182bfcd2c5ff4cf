/*
 * Holds two string fields, realname and zfb, with plain getters and setters and no checks or
 * defaults, so unset values stay null.
 */
package com.lorvofen.liaoba.bean;

public class AliPayInfo {

    private String realname;
    private String zfb;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }
}
