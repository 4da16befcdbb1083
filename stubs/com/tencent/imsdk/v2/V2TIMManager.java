// Stand-in for Tencent IM's manager (a cloud chat service; the served SDK needs native code and
// is not used): a local host that records who is logged in.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Logs userID in (the signature is not checked here) and reports success. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user, or null before a login. */
    public String getLoginUser() {
        return loginUser;
    }
}
