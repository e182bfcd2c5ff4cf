package com.lorvofen.liaoba.common.utils;

import android.support.annotation.StringRes;

import com.lorvofen.liaoba.common.base.BaseApplication;

/**
 * String.format over a pattern or over one of the app's string resources.
 */
public class StringFormatUtils {

    public static String format(@StringRes int patternRes, Object... args) {
        return format(BaseApplication.getInstance().getString(patternRes), args);
    }

    public static String format(String pattern, Object... args) {
        return String.format(pattern, args);
    }
}
