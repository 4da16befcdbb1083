/*
 * Holds a sign-error reply, cmdid 161, reading a single error code from tag 1.
 */
package com.norbetro.ydbleapi.stack;

import java.util.HashMap;

public class BleCmdSignErrorRet extends BleCommand {

    public int errorCode = -1;

    public BleCmdSignErrorRet() {
        cmdid = 161;
    }

    public BleCmdSignErrorRet(int seqid) {
        seqId = seqid;
        cmdid = 161;
    }

    // 1-error_code
    public BleCmdSignErrorRet(int seqid, HashMap<Integer, byte[]> tlvMap) {
        super(seqid);
        cmdid = 161;

        if (tlvMap != null) {
            if (tlvMap.containsKey(1)) {
                byte[] data = tlvMap.get(1);
                if (data != null && data.length > 0) {
                    // Masked to 0..255, so byte 0xFF becomes 255 rather than -1, which keeps it
                    // distinct from the missing-tag default.
                    this.errorCode = data[0] & 0xff;
                }
            }
        }
    }
}
