// Stand-in for the OpenInstall SDK (not the real library): the register statistics task.
package com.fm.openinstall.a;

class k extends o {
    k(f manager, m callback, long timeout) {
        super(manager, callback, timeout);
    }

    @Override
    String path() {
        return "stats/register";
    }
}
