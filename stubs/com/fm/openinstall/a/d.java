// Stand-in for the OpenInstall SDK (not the real library): request parameter maps.
package com.fm.openinstall.a;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

class d {
    static Map a(Context context) {
        Map map = new HashMap();
        map.put("model", Build.MODEL);
        return map;
    }

    static Map a() {
        return new HashMap();
    }
}
