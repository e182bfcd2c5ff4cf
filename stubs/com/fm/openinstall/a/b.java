// Stand-in for the OpenInstall SDK (not the real library): the pasteboard data store. The stand-in
// reads no clipboard, so it never holds data.
package com.fm.openinstall.a;

import android.content.Context;

public class b {
    private static final b INSTANCE = new b();

    public static b a(Context context) {
        return INSTANCE;
    }

    public boolean a() {
        return false;
    }

    public com.fm.openinstall.b.a b() {
        return null;
    }

    public void c() {
    }
}
