package com.norbetro.ydbleapi.bean;

/**
 * Hardware information of a lock, with its firmware versions.
 */
public class HardwareInfo {
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
