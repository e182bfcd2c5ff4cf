// Stand-in for the OpenInstall SDK (not the real library): wake-up statistics result (nothing to report).
package com.fm.openinstall;

class d_2 implements com.fm.openinstall.a.m {
    d_2(a_2 client) {
    }

    @Override
    public void a(com.fm.openinstall.c.b result) {
    }
}
