/*
 * Events from a floating view: close, tap, each drag step, drag end.
 */
package com.lorvofen.liaoba.view.common.wedget.floatView;

/**
 * 悬浮窗事件
 */
public interface FloatViewListener {

    void onClose();

    void onClick();

    void onMoved();

    void onDragged();
}
