// Stand-in for the OpenInstall SDK (not the real library): app information for requests.
package com.fm.openinstall.a;

import android.content.Context;

class a {
    static String a(Context context) {
        return "";
    }

    static String b(Context context) {
        return "";
    }

    static String c(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception ex) {
            return "";
        }
    }
}
