/*
 * Carries one device's descriptive values, all kept as strings except a nested HardwareInfo. Plain
 * getters and setters store and return each value unchanged, with no validation or defaults, so
 * any unset field reads as null.
 */
package com.norbetro.ydbleapi.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes every field, so HardwareInfo must also be Serializable
 * whenever hardwareInfo is non-null. No serialVersionUID is declared, so the runtime derives one
 * from the class structure, and adding or removing fields makes previously serialized data
 * unreadable.
 */
public class DeviceInfo implements Serializable {
	private String parent;
    private String device_type;
    private String uuid;
    private String onoff_line;
    private String time;
    private String power;
    private HardwareInfo hardwareInfo;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getOnoff_line() {
        return onoff_line;
    }

    public void setOnoff_line(String onoff_line) {
        this.onoff_line = onoff_line;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public HardwareInfo getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(HardwareInfo hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }
}
