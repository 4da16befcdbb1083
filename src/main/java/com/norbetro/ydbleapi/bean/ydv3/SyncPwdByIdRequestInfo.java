/*
 * Serializable request bean naming a device and a password id, plus an operation, name, permission
 * and reminder setting, with Gson field names.
 */
package com.norbetro.ydbleapi.bean.ydv3;

import com.google.gson.annotations.SerializedName;
import com.norbetro.ydbleapi.bean.YDPermission;

import java.io.Serializable;

public class SyncPwdByIdRequestInfo implements Serializable {
    /**
     * SerializedName makes Gson read and write this field as device_id and passwordId as
     * password_id; the other fields keep their Java names in JSON.
     */
    @SerializedName("device_id")
    private int deviceId;

    @SerializedName("password_id")
    private int passwordId;

    private int operation;

    private String name;

    private YDPermission permission;

    /**
     * Boxed, unlike the int fields, so it can stay null when not given, whereas deviceId,
     * passwordId and operation default to 0.
     */
    private Integer back_rent_remind;

    public Integer getBack_rent_remind() {
        return back_rent_remind;
    }

    public void setBack_rent_remind(Integer back_rent_remind) {
        this.back_rent_remind = back_rent_remind;
    }


    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getPasswordId() {
        return passwordId;
    }

    public void setPasswordId(int passwordId) {
        this.passwordId = passwordId;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }
}
