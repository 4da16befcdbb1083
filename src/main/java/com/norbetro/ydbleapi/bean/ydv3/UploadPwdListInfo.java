package com.norbetro.ydbleapi.bean.ydv3;

import com.norbetro.ydbleapi.bean.LockPasswordInfo;

import java.util.List;

/**
 * Both fields are public as well as having accessors, so either path can change them.
 */
public class UploadPwdListInfo {

    public List<LockPasswordInfo> passwords;
    //同步时间
    public long time;

    public List<LockPasswordInfo> getPasswords() {
        return passwords;
    }

    public void setPasswords(List<LockPasswordInfo> passwords) {
        this.passwords = passwords;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
