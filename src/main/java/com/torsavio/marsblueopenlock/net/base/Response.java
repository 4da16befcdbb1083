package com.torsavio.marsblueopenlock.net.base;

/**
 * Envelope of the command server's answers: code 200 on success, msg, and the payload in data.
 */
public class Response<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
