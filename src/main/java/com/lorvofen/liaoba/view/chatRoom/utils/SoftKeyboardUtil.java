/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager. Both do nothing
 * when the service is not available.
 */
package com.lorvofen.liaoba.view.chatRoom.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public final class SoftKeyboardUtil {

    private SoftKeyboardUtil() {
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the system may ignore, and the view generally needs input
            // focus for it to work.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the view's window token, so the view must be attached to a window for
            // this to take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
