package com.norbetro.ydbleapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the v3 SaaS answers: ErrNo 0 on success (HttpErrorCode), ErrMsg, and the payload in
 * data.
 */
public class BaseResult<T> {
    @SerializedName(HttpErrorCode.SERVER_RET_ERRNO)
    private int ErrNo;
    @SerializedName(HttpErrorCode.SERVER_RET_ERRMSG)
    private String ErrMsg;
    private T data;

    public int getErrNo() {
        return ErrNo;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public T getData() {
        return data;
    }
}
