/*
 * Single-method callback that hands one string result to its implementer.
 */
package com.syvara.yh.runtang.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
