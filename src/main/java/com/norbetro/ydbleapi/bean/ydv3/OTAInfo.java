package com.norbetro.ydbleapi.bean.ydv3;

/**
 * An OTA image: its bytes, version, length and CRC16.
 */
public class OTAInfo {
    private byte[] data;
    private String version;
    private int data_length;
    private int data_crc;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getData_length() {
        return data_length;
    }

    public void setData_length(int data_length) {
        this.data_length = data_length;
    }

    public int getData_crc() {
        return data_crc;
    }

    public void setData_crc(int data_crc) {
        this.data_crc = data_crc;
    }
}
