/*
 * Carries one time value, boxed so it can be null when unset.
 */
package com.norbetro.ydbleapi.bean.ydv3;

public class SyncOpenDoorHistoryInfo {


    Long time;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
