// Stand-in for the OpenInstall SDK (not the real library): the event statistics task.
package com.fm.openinstall.a;

import java.util.HashMap;
import java.util.Map;

class l extends o {
    private final String value;

    l(f manager, m callback, long timeout, String value) {
        super(manager, callback, timeout);
        this.value = value;
    }

    @Override
    String path() {
        return "stats/event";
    }

    @Override
    Map extra() {
        Map map = new HashMap(super.extra());
        map.put("event", value);
        return map;
    }
}
