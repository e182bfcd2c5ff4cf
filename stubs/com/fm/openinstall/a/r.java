// Stand-in for the OpenInstall SDK (not the real library): the simulator check (never a simulator here).
package com.fm.openinstall.a;

class r {
    static boolean a() {
        return false;
    }
}
