/*
 * Holds the reply to a serial-number request, cmdid 144, reading the serial from tag 35 and a
 * factory state from tag 126.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdPostSnRet extends BleCommand {
    private static final String TAG = "BleCmdPostSnRet";
    public String device_sn;
    public int errorCode = -1;
    public int factoryState;

    public BleCmdPostSnRet(){
        this.cmdid = 144;
    }

    public BleCmdPostSnRet(int seqid){
        this.seqId = seqid;
        this.cmdid = 144;
    }

    // 35-SN, 126-factory_state
    public BleCmdPostSnRet(int seqid, HashMap<Integer, byte[]> tlvMap){

        // Sets seqId itself instead of calling super(seqid).
        this.seqId = seqid;
        this.cmdid = 144;

        if(tlvMap!=null){
            if(tlvMap.containsKey(35)){
                byte[] data = tlvMap.get(35);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("device sn: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Uses the platform default charset and keeps every byte of the tag, so any
                    // trailing zero bytes stay in the string.
                    this.device_sn = new String(data);
                    MyLogger.ddLog(TAG).d("sn:"+this.device_sn);
                }
            }
            if(tlvMap.containsKey(126)){
                byte[] data = tlvMap.get(126);
                if(data!=null && data.length>0){
                    // First byte as 0 to 255; stays 0 without tag 126.
                    this.factoryState = data[0]&0xff;
                    MyLogger.ddLog(TAG).d("factoryState:"+factoryState);
                }
            }
        }
    }
}
