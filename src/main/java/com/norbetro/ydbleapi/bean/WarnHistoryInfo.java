package com.norbetro.ydbleapi.bean;

/**
 * One warning event read from the lock.
 */
public class WarnHistoryInfo {
    private int eventid;
    private long time;

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
