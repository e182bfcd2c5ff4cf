// Stand-in for the OpenInstall SDK (not the real library): a request's result.
package com.fm.openinstall.c;

public class b {
    private final c status;
    private final int code;
    private String message;
    private String data;
    private String config;

    public b(c status, int code) {
        this.status = status;
        this.code = code;
    }

    public void b(String message) {
        this.message = message;
    }

    public c a() { return status; }
    public String c() { return message; }
    public String d() { return data; }
    public String e() { return config; }
}
