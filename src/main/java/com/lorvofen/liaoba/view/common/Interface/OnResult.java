/*
 * Generic single-method callback that receives the value produced by a request.
 */
package com.lorvofen.liaoba.view.common.Interface;

/**
 * 请求到结果后的回调
 */

public interface OnResult<T> {
    void onResult(T out);
}
