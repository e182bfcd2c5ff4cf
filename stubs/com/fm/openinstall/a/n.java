// Stand-in for the OpenInstall SDK (not the real library): holder of the one shared manager.
package com.fm.openinstall.a;

class n {
    static final f a = new f();
}
