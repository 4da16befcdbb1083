package com.torsavio.marsblueopenlock.net.base;

/**
 * A failed call to the command server: the envelope's code, or one of CustomException's codes.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
