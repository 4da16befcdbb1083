package com.norbetro.ydbleapi.bean;

/**
 * A user the lock's Bluetooth key is shared with.
 */
public class SlaveUserInfo {
    private YDPermission permission;

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }
}
