/*
 * Holds a reply, cmdid 129, whose TLV constructor reads only the error code from tag 1.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdSendUuidRet extends BleCommand {
    private static final String TAG = "BleCmdSendUuidRet";
    public long timeStamp;
    /**
     * -1 marks a reply in which tag 1 was missing or had no bytes.
     */
    public int errorCode = -1;
    public byte[] encryptData;

    public BleCmdSendUuidRet(){
        this.cmdid = 129;
    }

    public BleCmdSendUuidRet(int seqid){
        this.seqId = seqid;
        this.cmdid = 129;
    }

    // 1-error_code
    public BleCmdSendUuidRet(int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        this.cmdid = 129;

        if(tlvMap!=null){
            if(tlvMap.containsKey(1)){
                byte[] data = tlvMap.get(1);
                if(data!=null && data.length>0){
                    // Unsigned first byte, so 0x80 gives 128; stays -1 without tag 1.
                    this.errorCode = data[0]&0xff;
                    MyLogger.ddLog(TAG).d("errorCode:"+this.errorCode);
                }
            }
        }
    }
}
