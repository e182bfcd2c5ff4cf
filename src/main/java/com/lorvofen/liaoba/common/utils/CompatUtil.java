package com.lorvofen.liaoba.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.lorvofen.liaoba.common.base.BaseApplication;

import java.util.Locale;

/**
 * Resource look-ups that work the same on every Android version.
 */
public class CompatUtil {

    public static String getString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns the colour value (ARGB), not the resource id.
     */
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The first locale of the application's configuration.
     */
    public static Locale getLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                BaseApplication.application.getResources().getConfiguration().getLocales().get(0) :
                BaseApplication.application.getResources().getConfiguration().locale;
    }
}
