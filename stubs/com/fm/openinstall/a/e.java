// Stand-in for the OpenInstall SDK (not the real library): the install-id store (per app key, in memory).
package com.fm.openinstall.a;

import java.util.HashMap;
import java.util.Map;

class e {
    private static final Map<String, String> IDS = new HashMap<>();

    static synchronized String a(String appKey) {
        return IDS.get(appKey);
    }

    static synchronized void a(String appKey, String installId) {
        IDS.put(appKey, installId);
    }

    static void b(String appKey, String installId) {
        a(appKey, installId);
    }
}
