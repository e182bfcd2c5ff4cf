/*
 * Single-method callback that carries one string reply back to its caller.
 */
package com.lorvofen.liaoba.common.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
