/*
 * Serializable wrapper holding a single PasswordsAndFingerprintsInfo, null until setInfo is
 * called.
 */
package com.norbetro.ydbleapi.bean.ydv3;

import java.io.Serializable;

public class PwdAndFp implements Serializable {
    private PasswordsAndFingerprintsInfo info;

    public PasswordsAndFingerprintsInfo getInfo() {
        return info;
    }

    public void setInfo(PasswordsAndFingerprintsInfo info) {
        this.info = info;
    }
}
