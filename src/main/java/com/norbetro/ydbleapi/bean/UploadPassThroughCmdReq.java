/*
 * Request holder filled in one constructor call with a next id, a challenge string and a raw
 * string. Setters can change each field afterwards.
 */
package com.norbetro.ydbleapi.bean;

public class UploadPassThroughCmdReq {
    private int next_id;

    private String challenge;

    private String raw;

    /**
     * Stores the arguments as given. Null strings are kept, and next_id is not checked, so 0 or a
     * negative value passes through.
     */
    public UploadPassThroughCmdReq(int next_id, String challenge, String raw) {
        this.next_id = next_id;
        this.challenge = challenge;
        this.raw = raw;
    }

    public int getNext_id() {
        return next_id;
    }

    public void setNext_id(int next_id) {
        this.next_id = next_id;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

}
