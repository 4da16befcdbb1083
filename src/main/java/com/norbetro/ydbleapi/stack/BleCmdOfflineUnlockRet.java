/*
 * Holds the result of an offline unlock, cmdid 32, whose only field is the error code read from
 * tag 1.
 */
package com.norbetro.ydbleapi.stack;

import java.util.HashMap;

public class BleCmdOfflineUnlockRet extends BleCommand {
    public int errorCode = -1;

    public BleCmdOfflineUnlockRet() {
        this.cmdid = 32;
    }

    public BleCmdOfflineUnlockRet(int seqid) {
        this.seqId = seqid;
        this.cmdid = 32;
    }

    public BleCmdOfflineUnlockRet(int seqid, HashMap<Integer, byte[]> tlvMap) {
        super(seqid);
        this.cmdid = 32;

        if (tlvMap != null) {
            if (tlvMap.containsKey(1)) {
                byte[] ret = tlvMap.get(1);
                if (ret != null && ret.length > 0) {
                    // Unsigned first byte; -1 remains when tag 1 is missing or empty.
                    this.errorCode = ret[0] & 0xff;
                }
            }
        }
    }
}
