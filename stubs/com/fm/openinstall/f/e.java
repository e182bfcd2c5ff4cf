// Stand-in for the OpenInstall SDK (not the real library): wake-up host check (no host is one here).
package com.fm.openinstall.f;

public class e {
    public static boolean a(String host) {
        return false;
    }
}
