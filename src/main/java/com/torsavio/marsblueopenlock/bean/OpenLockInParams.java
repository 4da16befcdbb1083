package com.torsavio.marsblueopenlock.bean;

/**
 * What BlueOpenLockUtils.openLock needs to ask the command server for a lock's commands.
 */
public class OpenLockInParams {
    private Long deviceId;
    private Long passwordId;
    private String userId;
    private String appId;
    private String token;

    public OpenLockInParams(Long deviceId, Long passwordId, String userId, String appId, String token) {
        this.deviceId = deviceId;
        this.passwordId = passwordId;
        this.userId = userId;
        this.appId = appId;
        this.token = token;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getPasswordId() {
        return passwordId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }
}
