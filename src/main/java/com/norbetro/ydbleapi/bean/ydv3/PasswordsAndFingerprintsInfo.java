/*
 * Serializable snapshot of a lock's password list and fingerprint list, each paired with its own
 * synchronization time and exposed through getters and setters.
 */
package com.norbetro.ydbleapi.bean.ydv3;

import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;

import java.io.Serializable;
import java.util.List;

public class PasswordsAndFingerprintsInfo implements Serializable {
    /**
     * Both lists are null until set; the setters store the caller's list itself, so later changes
     * to that list show through the getters.
     */
    private List<LockPasswordInfo> passwords; //密码列表
    private long pwd_synchronize_time; //同步时间
    /**
     * Serializing this object also writes the list elements, so it fails with
     * NotSerializableException unless their classes are Serializable.
     */
    private List<FingerPrintInfo> fingerprints;
    private long fingerprint_synchronize_time; //指纹同步时间


    public List<LockPasswordInfo> getPasswords() {
        return passwords;
    }

    public void setPasswords(List<LockPasswordInfo> passwords) {
        this.passwords = passwords;
    }

    public long getPwd_synchronize_time() {
        return pwd_synchronize_time;
    }


    public void setPwd_synchronize_time(long pwd_synchronize_time) {
        this.pwd_synchronize_time = pwd_synchronize_time;
    }

    public List<FingerPrintInfo> getFingerprints() {
        return fingerprints;
    }

    public void setFingerprints(List<FingerPrintInfo> fingerprints) {
        this.fingerprints = fingerprints;
    }

    public long getFingerprint_synchronize_time() {
        return fingerprint_synchronize_time;
    }

    public void setFingerprint_synchronize_time(long fingerprint_synchronize_time) {
        this.fingerprint_synchronize_time = fingerprint_synchronize_time;
    }
}
