package com.norbetro.ydbleapi.bean;

/**
 * One open-door event read from the lock.
 */
public class OpenDoorHistoryInfo {
    private int eventid;
    private int source;
    private int sourceid;
    private long time;
    private String door_stream;

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDoor_stream() {
        return door_stream;
    }

    public void setDoor_stream(String door_stream) {
        this.door_stream = door_stream;
    }
}
