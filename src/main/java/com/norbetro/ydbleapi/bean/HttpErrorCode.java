/*
 * Holds integer result codes and the JSON key names used to read a server reply's error number,
 * error message and code fields.
 */
package com.norbetro.ydbleapi.bean;

public class HttpErrorCode {
    public final static int ERROR_SUCCESS = 0;
    public final static int ERROR_NETWORK_INVALID = 1002;
    public final static int ERROR_SERVER_UNREACHABLE = 1003;
    public final static int ERROR_HISTORY_NOT_EXIST = 1004;

    public final static int ERROR_TOKEN_INVALID = 4001;
    public final static int ERROR_HAS_BINDED = 4002;


    /**
     * These three strings are field names to look up in a reply, not codes to compare against.
     */
    public final static String SERVER_RET_ERRNO = "ErrNo";
    public final static String SERVER_RET_ERRMSG = "ErrMsg";
    public final static String SERVER_RET_CODE = "code";
}
