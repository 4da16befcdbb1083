/*
 * Holds a reply whose payload comes back encrypted, with the cmdid chosen by the caller. The TLV
 * constructor pulls an error code from tag 1, a timestamp from tag 3 and the ciphertext from tag
 * 8. Later, decryptDataNewProtocol passes that ciphertext to StackL2 along with the BLE id and
 * serial number the caller supplies, and stores the returned tag map.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdEncryptRet extends BleCommand{
    private static final String TAG = "BleCmdEncryptRet";
    /**
     * Public, so callers can also set it before calling decryptDataNewProtocol; the constructor
     * stores the same array object found in the map, not a copy.
     */
    public byte[] encryptData;
    public long timeStamp;
    public HashMap<Integer, byte[]> decryptMap;
    public int errorCode = -1;

    public BleCmdEncryptRet(int cmdid){
        this.cmdid = cmdid;
    }

    public BleCmdEncryptRet(int cmdid, int seqid){
        seqId = seqid;
        this.cmdid = cmdid;
    }

    public BleCmdEncryptRet(int cmdid, int seqid, HashMap<Integer, byte[]> tlvMap){
        super(seqid);
        this.cmdid = cmdid;

        if(tlvMap!=null){
            if(tlvMap.containsKey(1)){
                byte[] data = tlvMap.get(1);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("errorCode: " + DingTextUtils.convertToHexStringWithSpace(data));
                    errorCode = data[0]&0xff;
                }
            }
            if(tlvMap.containsKey(3)){
                byte[] data = tlvMap.get(3);
                if(data!=null && data.length>0){
                    timeStamp = BytesUtilsBE.byteInt(data);
                    MyLogger.ddLog(TAG).d("timeStamp: " + timeStamp);
                }
            }
            if(tlvMap.containsKey(8)){
                byte[] data = tlvMap.get(8);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("encrypt_data: " + DingTextUtils.convertToHexStringWithSpace(data));
                    encryptData = data;
                }
            }
        }
    }

    public void decryptDataNewProtocol(String bleID, String sn){
        // Skipped when no ciphertext is held, leaving decryptMap null.
        if(encryptData!=null){
            decryptMap = StackL2.decryptDataNewProtocol(encryptData, bleID, sn);
        }
    }
}
