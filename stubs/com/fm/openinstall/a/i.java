// Stand-in for the OpenInstall SDK (not the real library): the install-data request task.
package com.fm.openinstall.a;

class i extends o {
    i(f manager, m callback, long timeout) {
        super(manager, callback, timeout);
    }

    @Override
    String path() {
        return "install";
    }
}
