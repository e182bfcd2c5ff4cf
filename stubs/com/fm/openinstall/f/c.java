// Stand-in for the OpenInstall SDK (not the real library): logger factory.
package com.fm.openinstall.f;

public class c {
    public static c a(Class<?> type) {
        return new c();
    }
}
