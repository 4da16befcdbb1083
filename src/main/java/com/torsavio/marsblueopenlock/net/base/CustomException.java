/*
 * Turns any Throwable into an ApiException that carries a numeric category and the original
 * message. Parse failures map to PARSE_ERROR, connection, lookup and timeout failures map to
 * NETWORK_ERROR, and anything else maps to UNKNOWN.
 */
package com.torsavio.marsblueopenlock.net.base;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class CustomException {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    /**
     * handleException never returns this code.
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * Uses instanceof, so subclasses of the listed types take the same branch. The message is
     * passed through as-is and may be null.
     */
    public static ApiException handleException(Throwable e){
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR,e.getMessage());
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR,e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(NETWORK_ERROR,e.getMessage());
        } else {
            return new ApiException(UNKNOWN,e.getMessage());
        }
    }
}
