/*
 * Holds a device report, cmdid 136, carrying a timestamp from tag 3 and an encrypted payload from
 * tag 8. It offers no decryption step of its own, so callers receive the payload bytes exactly as
 * they appeared in the map.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdPostDeviceRawRet extends BleCommand {
    private static final String TAG = "BleCmdPostDeviceRawRet";
    public byte[] encryptData;
    public long timeStamp;
    public int errorCode = -1;

    public BleCmdPostDeviceRawRet(){
        this.cmdid = 136;
    }

    public BleCmdPostDeviceRawRet(int seqid){
        this.seqId = seqid;
        this.cmdid = 136;
    }

    // 3-timeStamp, 8-encrypt_data
    public BleCmdPostDeviceRawRet(int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        this.cmdid = 136;

        if(tlvMap!=null){
            if(tlvMap.containsKey(3)){
                byte[] data = tlvMap.get(3);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("timeStamp: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Stays 0 without tag 3; otherwise it holds whatever BytesUtilsBE.byteInt
                    // makes of the bytes.
                    this.timeStamp = BytesUtilsBE.byteInt(data);
                }
            }
            if(tlvMap.containsKey(8)){
                byte[] data = tlvMap.get(8);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("encrypt_data: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Keeps the map's own array; stays null if tag 8 was missing or empty.
                    this.encryptData = data;
                }
            }
        }
    }
}
