/*
 * Serializable holder for three strings: raw, challenge code and session key. They are set and
 * read through plain accessors, with no checks or derived values.
 */
package com.norbetro.ydbleapi.bean;

import java.io.Serializable;

public class SessionKeyInfo implements Serializable {
	/**
	 * All three start as null, and nothing links them, so a caller must set each one itself.
	 */
	private String raw;
	private String challenge_code;
	private String session_key;

	public String getRaw() {
		return raw;
	}

	public void setRaw(String raw) {
		this.raw = raw;
	}

	public String getChallenge_code() {
		return challenge_code;
	}

	public void setChallenge_code(String challenge_code) {
		this.challenge_code = challenge_code;
	}

	public String getSession_key() {
		return session_key;
	}

	public void setSession_key(String session_key) {
		this.session_key = session_key;
	}

}
