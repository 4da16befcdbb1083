/*
 * Holds the reply carrying the device's battery level, and every constructor uses cmdid 145. The
 * TLV constructor reads tag 3 as a timestamp, tag 1 as an error code and tag 16 as the battery
 * value, each only when present and non-empty. Missing tags leave the defaults in place.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdBatteryRet extends BleCommand {
    private static final String TAG = "BleCmdBatteryRet";
    public int errorCode = -1;
    /**
     * -1 means tag 16 never arrived; otherwise it is the first byte unsigned, so 0x64 gives 100.
     */
    public int battery = -1;
    public long timeStamp;

    public BleCmdBatteryRet(){
        cmdid = 145;
    }

    public BleCmdBatteryRet(int seqid){
        seqId = seqid;
        cmdid = 145;
    }

    // 1-error_code  3-timeStamp  16-battery
    public BleCmdBatteryRet(int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        cmdid = 145;

        if(tlvMap!=null){
            if(tlvMap.containsKey(3)){
                byte[] data = tlvMap.get(3);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("timeStamp: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Decoded by BytesUtilsBE.byteInt from the raw tag bytes; stays 0 when tag 3
                    // is absent.
                    this.timeStamp = BytesUtilsBE.byteInt(data);
                }
            }
            if(tlvMap.containsKey(1)){
                byte[] data = tlvMap.get(1);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("errorCode: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.errorCode = data[0]&0xff;
                }
            }
            if(tlvMap.containsKey(16)){
                byte[] data = tlvMap.get(16);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("battery: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.battery = data[0]&0xff;
                }
            }
        }
    }
}
