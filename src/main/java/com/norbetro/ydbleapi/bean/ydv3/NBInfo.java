/*
 * Holds details of the lock's NB module; strings start empty and ints at zero, so toString prints
 * no null unless a field is reassigned.
 */
package com.norbetro.ydbleapi.bean.ydv3;

public class NBInfo {
    public int nbType = 0; // 模组类型
    public String nbIMEI = "";// IMEI
    public String nbIMSI = ""; // IMSI
    public String nbCID = ""; // CID
    public int nbRSSI = 0; // RSSI

    @Override
    public String toString() {
        return "NBInfo{" +
                "nbType=" + nbType +
                ", nbIMEI='" + nbIMEI + '\'' +
                ", nbIMSI='" + nbIMSI + '\'' +
                ", nbCID='" + nbCID + '\'' +
                ", nbRSSI=" + nbRSSI +
                '}';
    }
}
