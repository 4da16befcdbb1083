/*
 * Holds a UUID reply, cmdid 5, reading an error code from tag 1 and the UUID text from tag 2.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdUuidRet extends BleCommand{
    private static final String TAG = "BleCmdUuidRet";
    /**
     * Starts at 0, so a reply with no tag 1 looks the same as an error code of 0.
     */
    public int errorCode;
    public String uuid;

    public BleCmdUuidRet(){
        cmdid = 5;
    }

    public BleCmdUuidRet(int seqid){
        seqId = seqid;
        cmdid = 5;
    }

    public BleCmdUuidRet(int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        cmdid = 5;

        if(tlvMap!=null){
            if(tlvMap.containsKey(1)){
                byte[] data = tlvMap.get(1);
                if(data!=null && data.length>0){
                    // Taken as a signed byte, so 0xFF becomes -1 and any value above 0x7F comes
                    // out negative.
                    errorCode = data[0];
                }
            }
            if(tlvMap.containsKey(2)){
                byte[] data = tlvMap.get(2);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("uuid: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Decoded with the platform default charset; the whole tag becomes the string.
                    uuid = new String(data);

                }
            }
        }
    }
}
