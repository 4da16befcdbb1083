/*
 * Holds the reply to a UTC time command, cmdid 145, reading a timestamp from tag 3 and an error
 * code from tag 1 when a map is given.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdUtcTimeRet extends BleCommand {
    private static final String TAG = "BleCmdUtcTimeRet";
    public long timeStamp;
    public int errorCode = -1;
    public byte[] encryptData;

    public BleCmdUtcTimeRet() {
        this.cmdid = 145;
    }

    public BleCmdUtcTimeRet(int seqid) {
        this.seqId = seqid;
        this.cmdid = 145;
    }

    // 1-error_code  3-timeStamp
    public BleCmdUtcTimeRet(int seqid, HashMap<Integer, byte[]> tlvMap) {
        super(seqid);
        this.cmdid = 145;

        if (tlvMap != null) {
            if (tlvMap.containsKey(3)) {
                byte[] data = tlvMap.get(3);
                if (data != null && data.length > 0) {
                    MyLogger.ddLog(TAG).d("timeStamp: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // BytesUtilsBE.byteInt turns the tag bytes into the timestamp; it stays 0 when
                    // tag 3 is absent or empty.
                    this.timeStamp = BytesUtilsBE.byteInt(data);
                }
            }
            if (tlvMap.containsKey(1)) {
                byte[] data = tlvMap.get(1);
                if (data != null && data.length > 0) {
                    MyLogger.ddLog(TAG).d("encrypt_data: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Unsigned first byte of tag 1; -1 remains if the tag is missing or empty.
                    this.errorCode = data[0] & 0xff;
                }
            }
        }
    }
}
