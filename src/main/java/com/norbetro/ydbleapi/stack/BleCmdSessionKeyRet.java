/*
 * Holds the session key reply, cmdid 8, whose only content is the error code from tag 1.
 */
package com.norbetro.ydbleapi.stack;

import java.util.HashMap;

public class BleCmdSessionKeyRet extends BleCommand {
    public int errorCode = -1;

    public BleCmdSessionKeyRet() {
        this.cmdid = 8;
    }

    public BleCmdSessionKeyRet(int seqid) {
        this.seqId = seqid;
        this.cmdid = 8;
    }

    public BleCmdSessionKeyRet(int seqid, HashMap<Integer, byte[]> tlvMap) {
        super(seqid);
        this.cmdid = 8;

        if (tlvMap != null) {
            if (tlvMap.containsKey(1)) {
                byte[] ret = tlvMap.get(1);
                if (ret != null && ret.length > 0) {
                    // Unsigned first byte; -1 is kept when tag 1 is absent or empty.
                    this.errorCode = ret[0] & 0xff;
                }
            }
        }
    }
}
