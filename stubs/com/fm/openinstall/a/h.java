// Stand-in for the OpenInstall SDK (not the real library): the wake-up request task.
package com.fm.openinstall.a;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class h extends o {
    private final Uri uri;
    private final com.fm.openinstall.b.a pbData;

    h(f manager, m callback, long timeout, Uri uri, com.fm.openinstall.b.a pbData) {
        super(manager, callback, timeout);
        this.uri = uri;
        this.pbData = pbData;
    }

    @Override
    String path() {
        return "wakeup";
    }

    @Override
    Map extra() {
        Map map = new HashMap(super.extra());
        f.access$7200(manager, map, pbData);
        if (uri != null) map.put("uri", uri.toString());
        return map;
    }
}
