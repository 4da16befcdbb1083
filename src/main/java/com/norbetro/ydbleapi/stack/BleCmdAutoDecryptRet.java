/*
 * Parses a reply's TLV map into an error code, a timestamp and an encrypted blob, then lets the
 * caller decrypt that blob on demand. The constructor only copies and converts tag values.
 * decryptMap stays null until decryptDataNewProtocol is called with the device identifiers.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdAutoDecryptRet extends BleCommand{
    private static final String TAG = "BleCmdEncryptRet";
    private byte[] encryptData;
    public long timeStamp;
    public HashMap<Integer, byte[]> decryptMap;
    /**
     * -1 means tag 1 was absent or empty; otherwise it holds the first byte as 0 to 255.
     */
    public int errorCode = -1;

    public BleCmdAutoDecryptRet(int cmdid, int seqid, HashMap<Integer, byte[]> tlvMap){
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
                    encryptData = data;
                }
            }
        }
    }

    public void decryptDataNewProtocol(String bleID, String sn){
        // Does nothing when tag 8 was missing, so decryptMap can still be null after the call.
        if(encryptData!=null){
            decryptMap = StackL2.decryptDataNewProtocol(encryptData, bleID, sn);
        }
    }
}
