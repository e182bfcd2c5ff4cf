/*
 * Callback interface that reports a result value together with its list position.
 */
package com.lorvofen.liaoba.view.common.Interface;

/**
 * * 含有返回值的点击事件
 */

public interface OnClickResult<T> {
    void onClickResult(T out, int position);
}
