// Stand-in for the OpenInstall SDK (not the real library): the wake-up statistics task.
package com.fm.openinstall.a;

import java.util.HashMap;
import java.util.Map;

class j extends o {
    private final String value;

    j(f manager, m callback, long timeout, String value) {
        super(manager, callback, timeout);
        this.value = value;
    }

    @Override
    String path() {
        return "stats/wakeup";
    }

    @Override
    Map extra() {
        Map map = new HashMap(super.extra());
        map.put("uri", value);
        return map;
    }
}
