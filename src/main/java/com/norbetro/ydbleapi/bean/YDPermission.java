package com.norbetro.ydbleapi.bean;

/**
 * Validity of a key, password, card or fingerprint: status, and begin/end times when the status
 * limits it.
 */
public class YDPermission {
    private int status;
    private long begin;
    private long end;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
