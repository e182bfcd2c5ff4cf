/*
 * Plain holder of public, mutable picker settings with no accessors. Callers read and write the
 * fields directly, and the defaults below apply until overwritten.
 */
package com.lorvofen.liaoba.view.common.wedget.PickerView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

public class PickerOptions {
    public int textGravity = Gravity.CENTER;
    public Context context;
    public ViewGroup decorView;
    public int layoutRes;

    public int backgroundId = -1; //主题背景

    public int dialogStyle = -1;

    public boolean cancelable = true;


    public boolean isCenterLabel = false;//是否只显示中间选中项的label文字


    public Typeface font = Typeface.MONOSPACE; //字体
    public boolean isDialog;
}
