/*
 * Holds a device report, cmdid 134, that carries a timestamp, an encrypted payload, a signal
 * strength and a challenge random value, each from its own TLV tag. Every tag is optional. A
 * missing or empty tag leaves its field at the default, which is null for arrays and 0 or -1 for
 * numbers.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdPostDeviceRet extends BleCommand {
    private static final String TAG = "BleCmdPostDeviceRet";
    public byte[] encryptData;
    public long timeStamp;
    /**
     * Signed value from tag 173; it is 0 when the tag is absent, which cannot be told apart from a
     * real reading of 0.
     */
    public int bleRssi;
    public int errorCode = -1;
    public byte[] challengeRandom;

    public BleCmdPostDeviceRet(){
        cmdid = 134;
    }

    public BleCmdPostDeviceRet(int seqid){
        seqId = seqid;
        cmdid = 134;
    }

    // 3-timeStamp, 8-encrypt_data, 173-ble_rssi, 210-challenge_random
    public BleCmdPostDeviceRet(int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        cmdid = 134;

        if(tlvMap!=null){
            if(tlvMap.containsKey(3)){
                byte[] data = tlvMap.get(3);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("timeStamp: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.timeStamp = BytesUtilsBE.byteInt(data);
                }
            }
            if(tlvMap.containsKey(8)){
                byte[] data = tlvMap.get(8);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("encrypt_data: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.encryptData = data;
                }
            }
            if(tlvMap.containsKey(173)){
                byte[] data = tlvMap.get(173);
                if(data!=null && data.length>0){
                    // Read as a signed byte, so an RSSI byte such as 0xC4 reads -60.
                    this.bleRssi = data[0];
                }
            }

            if(tlvMap.containsKey(210)){
                byte[] data = tlvMap.get(210);
                if(data!=null && data.length>0){
                    // Raw bytes of tag 210, stored without copying; any length above zero is
                    // accepted.
                    challengeRandom = data;
                }
            }
        }
    }
}
