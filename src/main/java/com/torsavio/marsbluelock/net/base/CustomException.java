/*
 * Maps a throwable from a network call to an ApiException whose code marks it as a parse, network
 * or unknown failure, keeping the original message.
 */
package com.torsavio.marsbluelock.net.base;

import com.google.gson.JsonParseException;
import com.torsavio.marsblueopenlock.net.base.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class CustomException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    /**
     * Checks run in order and the first match wins, and only PARSE_ERROR, NETWORK_ERROR or UNKNOWN
     * come out. e must not be null: null matches no instanceof, falls to the last branch, and
     * getMessage then throws.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else {
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }

}
