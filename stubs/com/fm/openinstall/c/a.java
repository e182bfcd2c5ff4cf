// Stand-in for the OpenInstall SDK (not the real library): the HTTP client for the attribution
// server. That server cannot be had, so nothing is sent: every request answers ERROR.
package com.fm.openinstall.c;

import java.util.Map;

public class a {
    public b a(String url, Map params, Map extra) {
        b result = new b(c.ERROR, -1);
        result.b("stand-in: attribution server not available");
        return result;
    }
}
