// Stand-in for the OpenInstall SDK (not the real library): debug log.
package com.fm.openinstall.f;

import android.util.Log;

public class b {
    public static boolean a = false;

    public static void a(String format, Object... args) {
        Log.d("OpenInstall", String.format(format, args));
    }
}
