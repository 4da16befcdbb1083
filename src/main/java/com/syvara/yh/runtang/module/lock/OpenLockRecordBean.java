/*
 * Mutable record of a single door-opening attempt: its timing and outcome, the Bluetooth command
 * that was sent, and the phone and app that sent it. Setters store values as given with no checks
 * or derivation. Most fields start at Java defaults. The exceptions are devicePrimaryKey, set to
 * null explicitly, and phoneSystemType, preset to "1".
 */
package com.syvara.yh.runtang.module.lock;

public class OpenLockRecordBean {

    private long openDoorStartTime;
    private long openDoorEndTime;
    /**
     * Stored on its own and never computed from openDoorEndTime minus openDoorStartTime, so
     * callers must keep the three values consistent; for example, start 1000 and end 1500 still
     * leave useTime at 0 until it is set.
     */
    private long useTime;
    private int appVersion;
    /**
     * Defaults to 0 if never set, and that cannot be told apart from an explicitly stored 0.
     */
    private int openStatus;
    private String blueToothCmd;
    private String failReason;
    private String remark;
    private String devicePrimaryKey = null;
    /**
     * Preset so a record carries a value even when the setter is never called; the setter can
     * still replace it with anything, including null.
     */
    private String phoneSystemType = "1";
    private String phoneSystemVersion;
    private String phoneType;//手机型号
    private String appName;//app 名称

    public long getOpenDoorStartTime() {
        return openDoorStartTime;
    }

    public void setOpenDoorStartTime(long openDoorStartTime) {
        this.openDoorStartTime = openDoorStartTime;
    }

    public long getOpenDoorEndTime() {
        return openDoorEndTime;
    }

    public void setOpenDoorEndTime(long openDoorEndTime) {
        this.openDoorEndTime = openDoorEndTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getBlueToothCmd() {
        return blueToothCmd;
    }

    public void setBlueToothCmd(String blueToothCmd) {
        this.blueToothCmd = blueToothCmd;
    }

    public String getDevicePrimaryKey() {
        return devicePrimaryKey;
    }

    /**
     * Accepts null, which restores the field's initial state.
     */
    public void setDevicePrimaryKey(String devicePrimaryKey) {
        this.devicePrimaryKey = devicePrimaryKey;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getPhoneSystemType() {
        return phoneSystemType;
    }

    public void setPhoneSystemType(String phoneSystemType) {
        this.phoneSystemType = phoneSystemType;
    }

    public String getPhoneSystemVersion() {
        return phoneSystemVersion;
    }

    public void setPhoneSystemVersion(String phoneSystemVersion) {
        this.phoneSystemVersion = phoneSystemVersion;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
