/*
 * What callers of getFloatView can do with the float: attach the listener.
 */
package com.lorvofen.liaoba.view.common.wedget.floatView;

/**
 * 悬浮窗视图
 */
public interface IFloatView {

    void setFloatViewListener(FloatViewListener listener);
}
