// Stand-in for the OpenInstall SDK (not the real library): the internal request callback.
package com.fm.openinstall.a;

public interface m {
    void a(com.fm.openinstall.c.b result);
}
