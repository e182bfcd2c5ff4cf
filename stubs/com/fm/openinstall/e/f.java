// Stand-in for the OpenInstall SDK (not the real library): the effect-point store (in memory; nothing
// is reported).
package com.fm.openinstall.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class f {
    private static final f INSTANCE = new f();
    private final Map<String, Long> points = new HashMap<>();

    public static f a(Context context) {
        return INSTANCE;
    }

    public void a() {
    }

    public void a(long interval) {
    }

    public void b() {
    }

    public synchronized void a(String pointId, long value) {
        Long old = points.get(pointId);
        points.put(pointId, old == null ? value : old + value);
    }
}
