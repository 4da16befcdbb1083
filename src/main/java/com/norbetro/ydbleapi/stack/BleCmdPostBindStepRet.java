/*
 * Holds a bind-step report, cmdid 160, reading the step number from tag 172 of the TLV map.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdPostBindStepRet extends BleCommand {
    private static final String TAG = "BleCmdPostBindStepRet";

    public int lock_bind_step_num;
    public int errorCode = -1;

    public BleCmdPostBindStepRet(){
        this.cmdid = 160;
    }

    public BleCmdPostBindStepRet(int seqid){
        this.seqId = seqid;
        this.cmdid = 160;
    }

    // 172-lock_bind_step_num
    public BleCmdPostBindStepRet(int seqid, HashMap<Integer, byte[]> tlvMap){

        // Assigns seqId itself after the implicit no-argument super constructor instead of calling
        // super(seqid).
        this.seqId = seqid;
        this.cmdid = 160;

        if(tlvMap!=null){
            if(tlvMap.containsKey(172)){
                byte[] data = tlvMap.get(172);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("device sn: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Only the first byte counts, as 0 to 255; with tag 172 absent the step stays
                    // 0.
                    this.lock_bind_step_num = data[0]&0xff;
                    MyLogger.ddLog(TAG).d("lock_bind_step_num:"+this.lock_bind_step_num);
                }
            }
        }
    }
}
