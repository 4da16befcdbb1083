/*
 * Pairs a list of LockPasswordInfo records with a long lasttime value. Both are stored and
 * returned exactly as given.
 */
package com.norbetro.ydbleapi.bean;

import java.util.List;

public class SyncPasswordListInfo {

	private long lasttime;
	/**
	 * The list is kept by reference and stays null until it is set.
	 */
	private List<LockPasswordInfo> passwordInfos;

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}

	public List<LockPasswordInfo> getPasswordInfos() {
		return passwordInfos;
	}

	public void setPasswordInfos(List<LockPasswordInfo> passwordInfos) {
		this.passwordInfos = passwordInfos;
	}


}
