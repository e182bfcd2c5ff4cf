// Stand-in for the OpenInstall SDK (not the real library): init state: a not started, b running,
// c succeeded, d failed, e error.
package com.fm.openinstall.b;

public enum c {
    a, b, c, d, e;

    public int a() {
        return ordinal();
    }

    public static c a(int value) {
        return value >= 0 && value < values().length ? values()[value] : a;
    }
}
