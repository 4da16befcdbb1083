/*
 * Serializable holder for a lock's cached state: its Bluetooth key info, hardware info and two
 * flags, read and written only through plain getters and setters.
 */
package com.norbetro.ydbleapi.bean.ydv3;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.HardwareInfo;

import java.io.Serializable;

public class CacheLockInfo implements Serializable {

    /**
     * Fixed at 1 so instances serialized earlier still deserialize; changing it makes those stored
     * copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String uuid = null;   //用于组合缓存时的key, 防止没有mac的问题
    private BleKeyInfo ble;        //蓝牙信息
    private boolean dark_bind;    //是否处于失去服务器连接的暗码绑定状态下
    private HardwareInfo hardware_info;  //硬件信息
    /**
     * Plain flag with no logic here; like dark_bind it stays false until set.
     */
    private boolean is_session_key;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public BleKeyInfo getBle() {
        return ble;
    }

    public void setBle(BleKeyInfo ble) {
        this.ble = ble;
    }

    public boolean isDark_bind() {
        return dark_bind;
    }

    public void setDark_bind(boolean dark_bind) {
        this.dark_bind = dark_bind;
    }

    public HardwareInfo getHardware_info() {
        return hardware_info;
    }

    public void setHardware_info(HardwareInfo hardware_info) {
        this.hardware_info = hardware_info;
    }

    public boolean isIs_session_key() {
        return is_session_key;
    }

    public void setIs_session_key(boolean is_session_key) {
        this.is_session_key = is_session_key;
    }
}
