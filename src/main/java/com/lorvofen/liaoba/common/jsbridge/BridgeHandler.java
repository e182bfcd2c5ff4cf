/*
 * Contract for code that takes bridge data and may answer through a callback.
 */
package com.lorvofen.liaoba.common.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
