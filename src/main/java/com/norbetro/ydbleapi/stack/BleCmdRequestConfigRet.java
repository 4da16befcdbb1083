/*
 * Holds the device configuration reply, cmdid 129, turning each known TLV tag into one field. Text
 * tags become Strings, while has_super and factory_state each take a single unsigned byte. Tags
 * are read independently of each other, and any missing or empty tag leaves its field null or 0.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.HashMap;

public class BleCmdRequestConfigRet extends BleCommand {
    private static final String TAG = "BleCmdRequestConfigRet";
    public int errorCode = -1;
    /**
     * From tag 35, decoded with the platform default charset.
     */
    public String device_sn;
    public String device_model;
    /**
     * From tag 36, decoded as text; the address is neither formatted nor validated here.
     */
    public String device_mac;
    /**
     * hardware_version, app_version and protocol_version come from tags 51, 52 and 46
     * respectively, each kept as text.
     */
    public String hardware_version;
    public String app_version;
    public String protocol_version;
    /**
     * Tag 67, first byte unsigned; 0 when absent.
     */
    public int has_super;
    /**
     * Tag 126, first byte unsigned; 0 when absent.
     */
    public int factory_state;
    /**
     * Tag 53, as text; null when absent.
     */
    public String zigbee_version;

    public BleCmdRequestConfigRet(){
        this.cmdid = 129;
    }

    public BleCmdRequestConfigRet(int seqid){
        this.seqId = seqid;
        this.cmdid = 129;
    }

    public BleCmdRequestConfigRet(int seqid, HashMap<Integer, byte[]> tlvMap){

        // Assigns seqId directly after the implicit no-argument super constructor, not through
        // super(seqid).
        this.seqId = seqid;
        this.cmdid = 129;

        // Each block below checks presence, then null and empty, before converting, so a tag
        // listed with no bytes is treated like an absent one.
        if(tlvMap!=null){
            if(tlvMap.containsKey(35)){
                byte[] data = tlvMap.get(35);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("device sn: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Every byte of the tag becomes part of the string, so any padding bytes the
                    // device sends would remain in device_sn.
                    this.device_sn = new String(data);
                    MyLogger.ddLog(TAG).d("sn:"+this.device_sn);
                }
            }
            if(tlvMap.containsKey(32)){
                byte[] data = tlvMap.get(32);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("device model: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.device_model = new String(data);
                }
            }
            if(tlvMap.containsKey(36)){
                byte[] data = tlvMap.get(36);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("device mac: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.device_mac = new String(data);
                }
            }
            if(tlvMap.containsKey(51)){
                byte[] data = tlvMap.get(51);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("hardware_version: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.hardware_version = new String(data);
                }
            }
            if(tlvMap.containsKey(52)){
                byte[] data = tlvMap.get(52);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("app_version: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.app_version = new String(data);
                }
            }
            if(tlvMap.containsKey(46)){
                byte[] data = tlvMap.get(46);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("protocol_version: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.protocol_version = new String(data);
                }
            }
            if(tlvMap.containsKey(67)){
                byte[] data = tlvMap.get(67);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("has_super: " + DingTextUtils.convertToHexStringWithSpace(data));
                    // Only data[0] is read, masked to 0..255, so a value of 0x01 gives 1 and any
                    // extra bytes are ignored.
                    this.has_super = data[0]&0xff;
                }
            }
            if(tlvMap.containsKey(126)){
                byte[] data = tlvMap.get(126);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("factory_state: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.factory_state = data[0]&0xff;
                }
            }
            if(tlvMap.containsKey(53)){
                byte[] data = tlvMap.get(53);
                if(data!=null && data.length>0){
                    MyLogger.ddLog(TAG).d("zigbee version: " + DingTextUtils.convertToHexStringWithSpace(data));
                    this.zigbee_version = new String(data);
                }
            }
        }
    }
}
