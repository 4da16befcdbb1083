// Stand-in for Tencent IM's callback (the served IM SDK needs native code and is not used).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
