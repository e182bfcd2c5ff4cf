/*
 * Sending side of the bridge, with or without a callback for the reply.
 */
package com.lorvofen.liaoba.common.jsbridge;

public interface WebViewJavascriptBridge {
    void send(String data);
    void send(String data, CallBackFunction responseCallback);
}
