package com.norbetro.ydbleapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the access-token check: ErrNo 0 when the token is valid, with the phone number of
 * the user it belongs to.
 */
public class OpenApiCheckTokenResult {
    @SerializedName("ErrNo")
    private int ErrNo;
    @SerializedName("ErrMsg")
    private String ErrMsg;
    private String phone;

    public int getErrNo() {
        return ErrNo;
    }

    public void setErrNo(int ErrNo) {
        this.ErrNo = ErrNo;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getPhone() {
        return phone;
    }
}
