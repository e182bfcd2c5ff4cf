// Stand-in for the OpenInstall SDK (not the real library): register statistics result (nothing to report).
package com.fm.openinstall;

class e_2 implements com.fm.openinstall.a.m {
    e_2(a_2 client) {
    }

    @Override
    public void a(com.fm.openinstall.c.b result) {
    }
}
