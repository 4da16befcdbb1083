/*
 * Holds one set of hardware test results as a flat bean of String fields plus one primitive long
 * time value. Each getter and setter reads or writes one field directly, with no parsing, checking
 * or cross-field rules, so the text stays exactly as the caller set it. Unlike the beans in the
 * same package, this class does not implement Serializable, so Java serialization of it fails with
 * NotSerializableException.
 */
package com.torsavio.marsblueopenlock.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null and
 * eventTime at 0 until the setters run.
 */
public class PcbaResult {


    private String firmwareVersion;
    private String chipId;
    private String rtcResult;
    /**
     * The only primitive field, so it can never be null: an unset time reads as 0. Under Gson's
     * default settings null Strings are left out of the JSON while this value is always written,
     * even when it is 0.
     */
    private long eventTime;
    private String chipResult;
    private String thirdSn;
    private String gyroResult;
    private String imei;
    private String rsrp;
    private String snr;
    private String ether;
    /**
     * Stored apart from lpcResult; setting one leaves the other unchanged, so a reader may find
     * one filled and the other still null.
     */
    private String lpcValue;
    private String lpcResult;
    private String wpcResult;
    /**
     * Likewise stored apart from wpcResult, with no link between the two.
     */
    private String wpcValue;
    private String norflashResult;
    private String ledResult;
    private String emResult;
    private String adcResult;
    private String gyroAngleResult;
    private String touchChipResult;
    private String touchButtonResult;
    private String moduleResult;
    private String bleResult;
    private String phoneModel;
    private String dataSource;
    /**
     * Kept as a plain String; nothing in this class checks its length or that its characters are
     * valid hex.
     */
    private String hexData;
    private String usbPowerResult;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChipId() {
        return chipId;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public String getEther() {
        return ether;
    }

    public void setEther(String ether) {
        this.ether = ether;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getRsrp() {
        return rsrp;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public String getSnr() {
        return snr;
    }

    public void setSnr(String snr) {
        this.snr = snr;
    }

    public long getEventTime() {
        return eventTime;
    }

    /**
     * Accepts any long, including 0 and negative values, without checking.
     */
    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getLedResult() {
        return ledResult;
    }

    public void setLedResult(String ledResult) {
        this.ledResult = ledResult;
    }

    public String getNorflashResult() {
        return norflashResult;
    }

    public void setNorflashResult(String norflashResult) {
        this.norflashResult = norflashResult;
    }

    public String getChipResult() {
        return chipResult;
    }

    public void setChipResult(String chipResult) {
        this.chipResult = chipResult;
    }

    public String getGyroResult() {
        return gyroResult;
    }

    public void setGyroResult(String gyroResult) {
        this.gyroResult = gyroResult;
    }

    public String getRtcResult() {
        return rtcResult;
    }

    public void setRtcResult(String rtcResult) {
        this.rtcResult = rtcResult;
    }

    public String getLpcResult() {
        return lpcResult;
    }

    public void setLpcResult(String lpcResult) {
        this.lpcResult = lpcResult;
    }

    public String getLpcValue() {
        return lpcValue;
    }

    public void setLpcValue(String lpcValue) {
        this.lpcValue = lpcValue;
    }

    public String getWpcResult() {
        return wpcResult;
    }

    public void setWpcResult(String wpcResult) {
        this.wpcResult = wpcResult;
    }

    public String getWpcValue() {
        return wpcValue;
    }

    public void setWpcValue(String wpcValue) {
        this.wpcValue = wpcValue;
    }

    public String getEmResult() {
        return emResult;
    }

    public void setEmResult(String emResult) {
        this.emResult = emResult;
    }

    public String getAdcResult() {
        return adcResult;
    }

    public void setAdcResult(String adcResult) {
        this.adcResult = adcResult;
    }

    public String getGyroAngleResult() {
        return gyroAngleResult;
    }

    public void setGyroAngleResult(String gyroAngleResult) {
        this.gyroAngleResult = gyroAngleResult;
    }

    public String getTouchChipResult() {
        return touchChipResult;
    }

    public void setTouchChipResult(String touchChipResult) {
        this.touchChipResult = touchChipResult;
    }

    public String getTouchButtonResult() {
        return touchButtonResult;
    }

    public void setTouchButtonResult(String touchButtonResult) {
        this.touchButtonResult = touchButtonResult;
    }

    public String getModuleResult() {
        return moduleResult;
    }

    public void setModuleResult(String moduleResult) {
        this.moduleResult = moduleResult;
    }

    public String getBleResult() {
        return bleResult;
    }

    public void setBleResult(String bleResult) {
        this.bleResult = bleResult;
    }

    public String getThirdSn() {
        return thirdSn;
    }

    public void setThirdSn(String thirdSn) {
        this.thirdSn = thirdSn;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getHexData() {
        return hexData;
    }

    public void setHexData(String hexData) {
        this.hexData = hexData;
    }

    public String getUsbPowerResult() {
        return usbPowerResult;
    }

    public void setUsbPowerResult(String usbPowerResult) {
        this.usbPowerResult = usbPowerResult;
    }
}
