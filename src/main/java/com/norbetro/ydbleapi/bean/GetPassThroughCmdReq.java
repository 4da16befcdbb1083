package com.norbetro.ydbleapi.bean;

/**
 * Body asking the cloud for the next pass-through command of a lock, signed by the lock's current
 * challenge code.
 */
public class GetPassThroughCmdReq {
    private String challenge;

    public GetPassThroughCmdReq(String challenge) {
        this.challenge = challenge;
    }

    public String getChallenge() {
        return challenge;
    }
}
