package com.norbetro.ydbleapi.bean.ydv3;

import com.norbetro.ydbleapi.bean.YDPermission;
import java.util.List;

/**
 * A change to several Bluetooth keys at once: the key ids, the operation (Constants.OPERATION_*)
 * and the new permission.
 */
public class UpdateBlekeyInfo {
    private List<Integer> ids;
    private int operation;
    private YDPermission permission;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }
}
