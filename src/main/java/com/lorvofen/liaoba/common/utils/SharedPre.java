package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvofen.liaoba.common.base.BaseApplication;

/**
 * The app's key/value store: one SharedPreferences file of the application, so it needs
 * nothing but BaseApplication.application to be set. Writes are applied asynchronously to disk
 * but seen at once by later reads.
 */
public class SharedPre {
    private static final String NAME = "app_prefs";

    public interface Callback {
        /**
         * Called on a background thread.
         */
        void apply(Boolean success);
    }

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }

    /**
     * Clears everything, writes it to disk on a background thread and then reports whether the
     * write succeeded.
     */
    public static void clear(Callback callback) {
        SharedPreferences.Editor editor = sp().edit().clear();
        new Thread(() -> {
            boolean success = editor.commit();
            if (callback != null) {
                callback.apply(success);
            }
        }).start();
    }
}
