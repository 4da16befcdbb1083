/*
 * Collects version strings for several components and cellular identity values into one request,
 * filled all at once by the eleven-argument constructor. Getters and setters then read or change
 * single fields. Every field is a reference type and may hold null. Only operator_type and rssi
 * are numeric, and both are boxed Integers.
 */
package com.norbetro.ydbleapi.bean;

public class UploadVersionReq {

    /**
     * Six version strings follow, each stored as given with no format check.
     */
    private String app_version;
    private String zigbee_version;
    private String hardware_version;
    private String protocol_version;
    private String ble_version;
    private String fp_version;
    /**
     * It is an Integer rather than an int, so it can be null instead of defaulting to 0.
     */
    private Integer operator_type;
    private String imei;

    /**
     * The imsi, icid and imei strings are stored as given, with no length or digit check.
     */
    private String imsi;
    private String icid;
    /**
     * Boxed like operator_type, so an absent reading can stay null rather than 0.
     */
    private Integer rssi;

    /**
     * All eleven arguments are positional. imsi comes after imei and before icid, and most are
     * Strings, so swapping two of them still compiles. For example, passing imsi in imei's slot
     * stores each value under the other's field.
     */
    public UploadVersionReq(String app_version, String zigbee_version, String hardware_version, String protocol_version, String ble_version, String fp_version, Integer operator_type, String imei, String imsi, String icid, Integer rssi) {
        this.app_version = app_version;
        this.zigbee_version = zigbee_version;
        this.hardware_version = hardware_version;
        this.protocol_version = protocol_version;
        this.ble_version = ble_version;
        this.fp_version = fp_version;
        this.operator_type = operator_type;
        this.imei = imei;
        this.imsi = imsi;
        this.icid = icid;
        this.rssi = rssi;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getZigbee_version() {
        return zigbee_version;
    }

    public void setZigbee_version(String zigbee_version) {
        this.zigbee_version = zigbee_version;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public String getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(String protocol_version) {
        this.protocol_version = protocol_version;
    }

    public String getBle_version() {
        return ble_version;
    }

    public void setBle_version(String ble_version) {
        this.ble_version = ble_version;
    }

    public String getFp_version() {
        return fp_version;
    }

    public void setFp_version(String fp_version) {
        this.fp_version = fp_version;
    }

    public Integer getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(Integer operator_type) {
        this.operator_type = operator_type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIcid() {
        return icid;
    }

    public void setIcid(String icid) {
        this.icid = icid;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    /**
     * The imsi accessors sit after rssi's, but they read and write the field declared between imei
     * and icid.
     */
    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }
}
