// Stand-in for the OpenInstall SDK (not the real library): a request task. It waits for init (f's wait),
// then sends the request through the stand-in HTTP client, and reports the result to the callback.
package com.fm.openinstall.a;

import java.util.Map;

abstract class o implements Runnable {
    final f manager;
    final m callback;
    final long timeout;
    String name;

    o(f manager, m callback, long timeout) {
        this.manager = manager;
        this.callback = callback;
        this.timeout = timeout;
    }

    void a(String name) {
        this.name = name;
    }

    /** Request path. */
    abstract String path();

    Map extra() {
        return f.access$7400(manager, manager.i);
    }

    @Override
    public void run() {
        com.fm.openinstall.c.b result = f.access$6900(manager, timeout);
        if (result == null) {
            result = manager.b().a(f.access$7000(manager, path()), f.access$7100(manager, manager.i), extra());
        }
        if (callback != null) callback.a(result);
    }
}
