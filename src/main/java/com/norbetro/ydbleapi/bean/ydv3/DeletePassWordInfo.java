/*
 * Carries only the id of a password to delete, through one getter and setter.
 */
package com.norbetro.ydbleapi.bean.ydv3;

public class DeletePassWordInfo {

    int password_id;

    public int getPassword_id() {
        return password_id;
    }

    public void setPassword_id(int password_id) {
        this.password_id = password_id;
    }
}
