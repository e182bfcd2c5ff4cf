package com.gartarex.ksbk.baseprojectlib.Util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志和提示
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * 打印异常
     */
    public static void t(Throwable t) {
        t(String.valueOf(t), t);
    }

    public static void t(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /**
     * JSON 缩进后打印，不是 JSON 时原样返回
     */
    public static String jsonToLog(String json) {
        if (json == null) return "";
        try {
            String s = json.trim();
            if (s.startsWith("{")) return new JSONObject(s).toString(4);
            if (s.startsWith("[")) return new JSONArray(s).toString(4);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, @StringRes int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
