// Stand-in for the OpenInstall SDK (not the real library): SharedPreferences helper.
package com.fm.openinstall.f;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string, boolean and int settings in private SharedPreferences; writes save
 * asynchronously through apply().
 */
public class d {
    private static SharedPreferences p(Context context) {
        return context.getSharedPreferences("fm_openinstall", Context.MODE_PRIVATE);
    }

    public static String a(Context context, String key) { return p(context).getString(key, null); }
    public static void a(Context context, String key, String value) { p(context).edit().putString(key, value).apply(); }
    public static boolean b(Context context, String key, boolean def) { return p(context).getBoolean(key, def); }
    public static void a(Context context, String key, boolean value) { p(context).edit().putBoolean(key, value).apply(); }
    public static int b(Context context, String key, int def) { return p(context).getInt(key, def); }
    public static void a(Context context, String key, int value) { p(context).edit().putInt(key, value).apply(); }
}
