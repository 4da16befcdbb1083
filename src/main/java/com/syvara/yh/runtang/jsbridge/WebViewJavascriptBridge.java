/*
 * Sends string data, optionally with a callback that receives a string in return.
 */
package com.syvara.yh.runtang.jsbridge;

public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
