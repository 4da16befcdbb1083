package com.norbetro.ydbleapi.bean;

/**
 * One NFC card as read from the lock or the cloud.
 */
public class LockNFCInfo {
    private int id;
    private int status;
    private int permission_state;
    private Integer back_rent_remind;
    private YDPermission permission;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPermission_state() {
        return permission_state;
    }

    public void setPermission_state(int permission_state) {
        this.permission_state = permission_state;
    }

    public Integer getBack_rent_remind() {
        return back_rent_remind;
    }

    public void setBack_rent_remind(Integer back_rent_remind) {
        this.back_rent_remind = back_rent_remind;
    }

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }
}
