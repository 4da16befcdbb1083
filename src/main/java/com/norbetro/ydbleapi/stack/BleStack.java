/*
 * Builds and parses the byte frames exchanged with a lock over BLE. Each construct method puts
 * tag-length-value fields into a map and serialises them. The payload is then either left unsigned
 * or signed with two CRC16 values: one over the fields alone, one over the fields followed by the
 * AES secret. Signed payloads are XOR-masked with a key stream from AESUtil: a 32-byte period
 * seeded by part of the uuid and the current second in the older methods, a 16-byte period in the
 * NewProtocol ones. StackL2 then adds a typed header and StackL1 frames the request. parse runs
 * the other way: it gathers incoming chunks in the shared static mBuffer until StackL1 yields a
 * message, then passes commands on to StackL2.
 */
package com.norbetro.ydbleapi.stack;

import android.text.TextUtils;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.ydv3.LockConfigInfo;
import com.norbetro.ydbleapi.bean.ydv3.UpdateBlekeyInfo;
import com.norbetro.ydbleapi.security.AESUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static. The only mutable state is mBuffer, so all parse calls share one
 * reassembly buffer, whatever connection or thread they come from.
 */
public class BleStack {
    private static final String TAG = "BleStack";
    /**
     * Required byte length of the token in encryptBlekey, and the size of the token slot copied
     * into key-add records. encryptNewProtocolBlekey accepts exactly half of it, 16 characters.
     */
    private static final int BLE_KEY_LENGTH = 32;
    /**
     * Holds bytes from earlier chunks that have not yet formed a whole message. It is public and
     * static, so any code that writes it changes what the next parse call sees. parse sets it back
     * to null after an ACK or a parsed command.
     */
    public static byte[] mBuffer = null;

    /**
     * Returns null when the key, its token or its uuid is missing. encryptBlekey masks the token
     * bytes and itself returns null unless the token is exactly 32 bytes; that result is passed to
     * StackL2 unchecked. op is offset by 0xFF, so op 1 goes out as 256. A uuid shorter than 10
     * characters makes substring(10) throw.
     */
    public static byte[] constructUnlock(BleKeyInfo bleKey, int op, int debug) {
        if (null == bleKey) {
            return null;
        } else if (TextUtils.isEmpty(bleKey.getToken()) || TextUtils.isEmpty(bleKey.getUuid())) {
            return null;
        } else {
            MyLogger.ddLog(TAG).e("key.getAesSecret() empty:" + TextUtils.isEmpty(bleKey.getAesSecret()));
            // Seconds since the epoch. The same value seeds the mask in encryptBlekey and is
            // placed in the L2 frame, so the two always agree.
            long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
            byte[] blekeyData = encryptBlekey(bleKey.getToken().getBytes(), bleKey.getAesSecret(), bleKey.getUuid().substring(10), unixTimestamp);
            byte[] l2 = StackL2.constructL2Unlock(bleKey.getId(), blekeyData, 0xFF + op, debug, unixTimestamp);
            // StackL1 adds the outer framing to the L2 bytes; the result is the complete request
            // that goes out.
            byte[] result = StackL1.constructRequest(l2);
            MyLogger.ddLog(TAG).d("unlock blekeydata:" + DingTextUtils.convertToHexStringWithSpace(result));
            return result;
        }
    }

    /**
     * A plain request with no payload fields, no signature and no encryption; only StackL2 and
     * StackL1 shape it.
     */
    public static byte[] constructGetUuid() {
        byte[] l2 = StackL2.constructL2GetUuid();
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructCheckToken(int deviceStatus, String utcTime, String token) {
        // utcTime must be a decimal millisecond string. It is parsed and divided down to seconds,
        // so "5000" becomes 5, and a non-numeric string throws NumberFormatException.
        long unixTimestamp = Long.parseLong(utcTime) / 1000;
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] timeBytes = new byte[6];
        fillTime(timeBytes, unixTimestamp);
        // The time is sent as six calendar bytes under tag 0x80, and the hex token under tag 0x6e.
        // The map goes to StackL2 unsigned and unencrypted.
        map.put(0x80, timeBytes);

        map.put(0x6e, BytesUtilsBE.hexString2Bytes(token));

        byte[] l2 = StackL2.constructL2SetDeviceStatus(deviceStatus, map);
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructRequestConfig(int sessionId) {
        // Only the session id is passed on; no fields, signature or encryption are added here.
        byte[] l2 = StackL2.constructL2RequestConfig(sessionId);
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructRequestSn(int sessionId) {
        // Produces exactly the same frame as constructRequestConfig for the same sessionId.
        byte[] l2 = StackL2.constructL2RequestConfig(sessionId);
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructDisconnect() {
        byte[] l2 = StackL2.constructL2Disconnect();
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructSetDeviceStatus(int deviceStatus) {
        byte[] l2 = StackL2.constructL2SetDeviceStatus(deviceStatus);
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructSendUuid(String uuid, String aesSecret) {
        byte[] l2 = StackL2.constructL2SendUuid(uuid, aesSecret);
        return StackL1.constructRequest(l2);
    }

    /**
     * timestamp is in milliseconds and becomes six calendar bytes under tag 0x80. With a secret,
     * the block is signed with sequence 0x14, masked with the 32-byte stream and framed as L2 type
     * 0x91. With a null secret, the unsigned block (fields plus command 0x0A and sequence 0x14)
     * goes straight to StackL1 without any L2 header.
     */
    public static byte[] constructGetUtcTime(String uuid, String aesSecret, long timestamp) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] timeBytes = new byte[6];
        fillTime(timeBytes, timestamp / 1000);
        map.put(0x80, timeBytes);

        byte[] result;
        if (null != aesSecret) {
            // Worked size: one 6-byte field gives a 9-byte TLV. Sequence 0x14 fits in one byte, so
            // 11 trailer bytes are added, 20 bytes in total; the first 13 of them are covered by
            // the two CRCs.
            byte[] originalData = constructOriginalData(map, aesSecret, 0x14);
            long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
            MyLogger.ddLog(TAG).d("timeStamp:" + unixTimestamp);

            MyLogger.ddLog(TAG).d("utctime originalData:" + BytesUtilsBE.byte2HexStr(originalData));
            // uuid.substring(10) drops the first ten characters before seeding the key stream. A
            // shorter uuid throws before anything is built.
            byte[] l2 = StackL2.constructL2EncryptData(0x91, encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                    unixTimestamp);
            result = StackL1.constructRequest(l2);
        } else {
            result = StackL1.constructRequest(constructUnsignOriginalData(map, 0x14));
        }

        return result;
    }

    /**
     * Generic signed and encrypted device-status request. The caller supplies the fields and
     * sequence number, and constructOriginalData adds command byte 0x0A. A sequence above 0xFF is
     * written in two bytes instead of one; the output is L2 type 0x91.
     */
    public static byte[] constructSetDeviceStatus(String uuid, String aesSecret, int seqNum, HashMap<Integer, byte[]> map) {
        byte[] originalData = constructOriginalData(map, aesSecret, seqNum);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructL2EncryptData(0x91, encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        return StackL1.constructRequest(l2);
    }

    /**
     * Packs one key into a fixed 64-byte record under tag 0x5d. Offsets: id at 0, token at 2 (32
     * bytes), key secret at 34 (16 bytes), status at 50, default flag at 51, begin time at 52, end
     * time at 58. The token needs at least 32 bytes and the key secret at least 16, or arraycopy
     * throws. The record is signed and masked with the aesSecret argument, not the key's own
     * secret.
     */
    public static byte[] constructBLEAddService(BleKeyInfo bleKey, String uuid, String aesSecret) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] hashList = new byte[64];
        byte[] idBytes = BytesUtilsBE.shortBytes(bleKey.getId());
        MyLogger.ddLog(TAG).d("bleKey.id:" + bleKey.getId());
        System.arraycopy(idBytes, 0, hashList, 0, 2);
        System.arraycopy(bleKey.getToken().getBytes(), 0, hashList, 2, BLE_KEY_LENGTH);
        System.arraycopy(bleKey.getAesSecret().getBytes(), 0, hashList, 2 + 32, 16);

        byte[] statusBytes = BytesUtilsBE.shortBytes1(bleKey.getPermission_status());
        MyLogger.ddLog(TAG).d("ble key status:" + bleKey.getPermission_status());
        System.arraycopy(statusBytes, 0, hashList, 2 + 32 + 16, 1);
        System.arraycopy(BytesUtilsBE.shortBytes1(bleKey.getIs_default()), 0, hashList, 2 + 32 + 16 + 1, 1);
        // The begin value goes to fillTime unscaled, so here it must already be in seconds; the
        // password builders divide their values by 1000 instead.
        long timestamp1 = bleKey.getPermission().getBegin();
        byte[] timeBytes1 = new byte[6];
        // Status 1 sends all-zero begin and end times; any other status sends the permission
        // window. Both times are chosen by the same test, so they always agree.
        if (bleKey.getPermission_status() == 1) {
            fillTime0(timeBytes1);
            MyLogger.ddLog(TAG).i("beginTimeBytes:000000");
        } else {
            fillTime(timeBytes1, timestamp1);
            // The log shows the six bytes as signed decimals run together, not as hex.
            StringBuffer buffer1 = new StringBuffer();
            for (int j = 0; j < timeBytes1.length; j++) {
                buffer1.append(timeBytes1[j]);
            }
            MyLogger.ddLog(TAG).i("beginTimeBytes:" + buffer1.toString());
        }
        System.arraycopy(timeBytes1, 0, hashList, 2 + 32 + 16 + 1 + 1, 6);
        long timestamp2 = bleKey.getPermission().getEnd();
        byte[] timeBytes2 = new byte[6];
        if (bleKey.getPermission_status() == 1) {
            fillTime0(timeBytes2);
            MyLogger.ddLog(TAG).i("endTimeBytes:000000");
        } else {
            fillTime(timeBytes2, timestamp2);
            StringBuffer buffer2 = new StringBuffer();
            for (int j = 0; j < timeBytes2.length; j++) {
                buffer2.append(timeBytes2[j]);
            }
            MyLogger.ddLog(TAG).i("endTimeBytes:" + buffer2.toString());
        }
        System.arraycopy(timeBytes2, 0, hashList, 2 + 32 + 16 + 1 + 1 + 6, 6);
        map.put(0x5d, hashList);
        MyLogger.ddLog(TAG).d("ret:" + hashList.length);

        // Signed without command or sequence bytes: the one field, then tag 0x09 with four CRC
        // bytes, 67 + 7 = 74 bytes before masking.
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructL2BLEAddService(encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建蓝牙钥匙命令成功");
        MyLogger.ddLog(TAG).d("write blekeydata:" + DingTextUtils.convertToHexStringWithSpace(result));
        return result;
    }

    /**
     * Sends the full list of key ids in a nested value under tag 0xa2. The outer field is 0x45,
     * whose length covers the inner header plus the ids. The inner field is 0x46 and holds every
     * id as two bytes. An empty list still sends both headers, with an inner length of zero.
     */
    public static byte[] constructSyncBleKeyIdListService(ArrayList<Integer> bleKeyIdList, String uuid, String aesSecret) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] mapParam = new byte[bleKeyIdList.size() * 2];
        int mapParamOffset = 0;
        for (int i = 0; i < bleKeyIdList.size(); i++) {
            byte[] idBytes = BytesUtilsBE.shortBytes(bleKeyIdList.get(i));
            MyLogger.ddLog(TAG).d("bleKeyId:" + String.valueOf(bleKeyIdList.get(i)));
            System.arraycopy(idBytes, 0, mapParam, mapParamOffset, 2);
            mapParamOffset += 2;
        }

        // Worked size for three ids: 6 id bytes, an outer length of 1 + 2 + 6 = 9, and a 12-byte
        // value in total.
        byte[] hashList = new byte[1 + 2 + 1 + 2 + mapParam.length];
        hashList[0] = 0x45;
        System.arraycopy(BytesUtilsBE.shortBytes(1 + 2 + mapParam.length), 0, hashList, 1, 2);
        hashList[3] = 0x46;
        System.arraycopy(BytesUtilsBE.shortBytes(mapParam.length), 0, hashList, 4, 2);
        System.arraycopy(mapParam, 0, hashList, 6, mapParam.length);
        map.put(0xa2, hashList);
        MyLogger.ddLog(TAG).d("ret:" + hashList.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        MyLogger.ddLog(TAG).d("blekey ids data:" + DingTextUtils.convertToHexStringWithSpace(originalData));
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        // Masked with the same 32-byte stream as the add-service requests, but framed as an L2
        // remote-service request.
        byte[] l2 = StackL2.constructL2RequestRemoteService(encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建同步蓝牙钥匙ID列表命令成功");
        return result;
    }

    /**
     * The tag 0x55 password record is 23 bytes: id, six password bytes, status, default flag,
     * begin and end times, and one final byte that nothing here writes, so it stays zero. The
     * password string must give at least six bytes, and only its first six are sent.
     */
    public static byte[] constructOwnerPwdAddService(LockPasswordInfo bleOwnerPwd, String uuid, String aesSecret) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] mapParam = new byte[2 + 6 + 1 + 1 + 6 + 6 + 1];
        System.arraycopy(BytesUtilsBE.shortBytes(bleOwnerPwd.getId()), 0, mapParam, 0, 2);
        System.arraycopy(bleOwnerPwd.getPwdValue().getBytes(), 0, mapParam, 2, 6);
        System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getPermission().getStatus()), 0, mapParam, 2 + 6, 1);
        MyLogger.ddLog(TAG).d("addpwd.getStatus():" + bleOwnerPwd.getPermission().getStatus());
        System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getIs_default()), 0, mapParam, 2 + 6 + 1, 1);
        // Permission times arrive in milliseconds and are divided by 1000, because fillTime works
        // in seconds.
        long timestamp1 = bleOwnerPwd.getPermission().getBegin() / 1000;
        byte[] timeBytes1 = new byte[6];
        if (bleOwnerPwd.getPermission().getStatus() == 1) {
            fillTime0(timeBytes1);
        } else {
            fillTime(timeBytes1, timestamp1);
        }
        System.arraycopy(timeBytes1, 0, mapParam, 2 + 6 + 1 + 1, 6);
        long timestamp2 = bleOwnerPwd.getPermission().getEnd() / 1000;
        byte[] timeBytes2 = new byte[6];
        if (bleOwnerPwd.getPermission().getStatus() == 1) {
            fillTime0(timeBytes2);
        } else {
            fillTime(timeBytes2, timestamp2);
        }
        System.arraycopy(timeBytes2, 0, mapParam, 2 + 6 + 1 + 1 + 6, 6);
        map.put(0x55, mapParam);
        MyLogger.ddLog(TAG).d("ret:" + mapParam.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        MyLogger.ddLog(TAG).d("owner pwd data:" + DingTextUtils.convertToHexStringWithSpace(originalData));
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructL2BLEAddService(encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建下发密码命令成功");
        return result;
    }

    /**
     * The delete carries only the two-byte id under tag 0x56, but it uses the same L2 add-service
     * header as the additions.
     */
    public static byte[] constructPwdDeleteService(int pwdId, String uuid, String aesSecret) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] mapParam = new byte[2];
        byte[] idBytes = BytesUtilsBE.shortBytes(pwdId);
        MyLogger.ddLog(TAG).d("deletepwd.id:" + pwdId);
        System.arraycopy(idBytes, 0, mapParam, 0, 2);
        map.put(0x56, mapParam);
        MyLogger.ddLog(TAG).d("ret:" + mapParam.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructL2BLEAddService(encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建删除密码命令成功");
        return result;
    }

    /**
     * Answers a remote operation. The sequence id goes under 0x82 as four bytes from intBytes, and
     * the error code under 0x01 as one byte. The signed block is masked with the 32-byte stream
     * and framed as L2 type 0x9a.
     */
    public static byte[] constructRemoteRsp(String uuid, String aesSecret, int seqId, int remoteErrorCode) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        map.put(0x82, BytesUtilsBE.intBytes(seqId));
        map.put(0x01, BytesUtilsBE.shortBytes1(remoteErrorCode));
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructL2EncryptData(0x9a, encryptBleData(originalData, aesSecret, uuid.substring(10), unixTimestamp),
                unixTimestamp);
        MyLogger.ddLog(TAG).d("FinRemoteServiceRsp l2.length:" + l2.length);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建FinRemoteServiceRsp命令成功");
        return result;
    }

    public static BleMessage parse(byte[] input) {
        BleMessage msg;

        // The new chunk is appended to what earlier calls left behind. When StackL1 returns null,
        // mBuffer is kept, so the next call parses the old bytes plus the new ones.
        mBuffer = DingUtils.byteMerger(mBuffer, input);

        msg = StackL1.parseMsg(mBuffer);
        MyLogger.ddLog(TAG).d("BleStack parse StackL1 ok");
        if (null == msg) {
            MyLogger.ddLog(TAG).d("BleStack parse L1 return null");
            return null;
        }
        // ack frame
        if (BleMessage.MSG_TYPE_ACK == msg.msgType) {
            MyLogger.ddLog(TAG).d("BleStack commond BleMessage.MSG_TYPE_ACK");
            // An ACK completes the exchange. The buffer is cleared and a BleAck with the frame's
            // sequence id is returned, without any L2 parsing.
            mBuffer = null; // 清空缓存
            return new BleAck(msg.seqId);
        }

        // CRC error: drop leading bytes and parse again
        while (null != msg && BleMessage.ERROR_CODE_CRC_ERROR == msg.errorCode) {
            MyLogger.ddLog(TAG).e( "ERROR_CODE_CRC_ERROR");
            byte[] HEAD = {(byte) 0xab};
            // Each pass rewrites mBuffer through DingUtils.byteSub, first against the single 0xab
            // byte, then against every byte that is not 0xab, and parses again. The loop ends once
            // parsing yields null or no CRC error. If it yields null, null is returned and the
            // reworked buffer is kept.
            mBuffer = DingUtils.byteSub(mBuffer, HEAD);
            for (byte value : mBuffer) {
                if ((value & 0xff) != 0xab) {
                    mBuffer = DingUtils.byteSub(mBuffer, new byte[]{value});
                }
            }
            msg = StackL1.parseMsg(mBuffer);
        }
        if (null == msg) {
            return null;
        }

        // Any message that is not an ACK and passed the CRC check is cast to BleCommand for
        // StackL2. The buffer is then cleared, so the next chunk starts a fresh message.
        BleCommand cmdrsp = StackL2.parseCmd((BleCommand) msg);
        MyLogger.ddLog(TAG).d("BleStack start parse StackL2" + cmdrsp.cmdid);
        mBuffer = null;
        return cmdrsp;

    }

    /**
     *
     * @param blekey 32 bytes blekey
     * @param aesSecret AES secret key
     * @param uuid part of the device uuid
     * @param unixTime second
     */
    public static byte[] encryptBlekey(byte[] blekey, String aesSecret, String uuid, long unixTime) {
        byte[] encryptedBlekey;

        // A null token, or a token of any length other than 32 bytes, returns null before any
        // encryption. An exception from AESUtil also returns null, so every failure reaches the
        // caller as null.
        if (blekey == null) {
            MyLogger.ddLog(TAG).e( "blekey is null");
            return null;
        } else if (blekey.length != BLE_KEY_LENGTH) {
            MyLogger.ddLog(TAG).e( "blekey is invalide, length=" + blekey.length);
            return null;
        }

        // The plaintext is the uuid part followed by the decimal seconds; "AB" and 17 give "AB17".
        // The AESUtil output must have at least 32 bytes, since the token is XORed into its first
        // 32 positions and the whole output is returned.
        final String tmp = uuid + unixTime;
        byte[] data = tmp.getBytes();
        try {
            encryptedBlekey = AESUtil.encryptEbc(aesSecret, data);
        } catch (Exception e) {
            MyLogger.ddLog(TAG).e("encryptEbc error: " + e);
            return null;
        }

        for (int i = 0; i < blekey.length; i++) {
            encryptedBlekey[i] ^= blekey[i];
        }

        return encryptedBlekey;
    }

    /**
     * Encodes one field as tag, two-byte length, then value. Only the low eight bits of the key
     * are kept. Example: a 6-byte value under 0x80 becomes 9 bytes starting with 0x80. A null
     * value throws.
     */
    public static byte[] constructData(int key, byte[] data) {
        byte[] ret = new byte[data.length + 3];

        ret[0] = (byte) key;
        System.arraycopy(BytesUtilsBE.shortBytes(data.length), 0, ret, 1, 2);

        System.arraycopy(data, 0, ret, 3, data.length);

        return ret;
    }

    /**
     * Must match what constructData produces, because every builder sizes its output array with
     * this before writing any field.
     */
    public static int computeLength(byte[] data) {
        return data.length + 3;
    }

    /**
     * Concatenates the fields with no command, sequence or signature. Field order follows HashMap
     * iteration, not the order of the put calls. Both loops walk the same unchanged map, so the
     * computed size always matches what is written.
     */
    public static byte[] constructDataFromMap(HashMap<Integer, byte[]> map) {
        int totalLen = 0;

        for (Map.Entry<Integer, byte[]> item : map.entrySet()) {
            totalLen += computeLength(item.getValue());
        }
        byte[] result = new byte[totalLen];

        int pos = 0;
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] data = constructData(entry.getKey(), entry.getValue());

            System.arraycopy(data, 0, result, pos, data.length);
            pos += data.length;
        }

        return result;
    }

    /**
     * Convenience form that always uses command byte 0x0A.
     */
    public static byte[] constructOriginalData(HashMap<Integer, byte[]> map, String aesSecret, int seqId) {
        return constructOriginalData(map, aesSecret, 0x0A, seqId);
    }

    /**
     * Layout: all fields, then the command byte, a two-byte length of 1 or 2, and the sequence id.
     * The sequence is one byte, or two bytes above 0xFF. Then come tag 0x09, length 4 and four
     * signature bytes. That trailer totals 11 or 12 bytes, which is why totalLen grows by 11 or
     * 12.
     */
    public static byte[] constructOriginalData(HashMap<Integer, byte[]> map, String aesSecret, int cmd, int seqId) {
        int totalLen = 0;

        for (Map.Entry<Integer, byte[]> item : map.entrySet()) {
            totalLen += computeLength(item.getValue());
        }
        byte[] result;
        if (seqId > 0xFF) {
            totalLen = totalLen + 12;
            result = new byte[totalLen];
        } else {
            totalLen = totalLen + 11;
            result = new byte[totalLen];
        }
        int pos = 0;
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] data = constructData(entry.getKey(), entry.getValue());

            System.arraycopy(data, 0, result, pos, data.length);
            pos += data.length;
        }

        // pos now sits right after the last field; the trailer is written from here with no gaps.
        result[pos] = (byte) cmd;
        pos += 1;

        if (seqId > 0xFF) {
            System.arraycopy(BytesUtilsBE.shortBytes(2), 0, result, pos, 2);
            pos = pos + 2;
            System.arraycopy(BytesUtilsBE.shortBytes(seqId), 0, result, pos, 2);
            pos = pos + 2;
        } else {
            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, result, pos, 2);
            pos = pos + 2;
            System.arraycopy(BytesUtilsBE.shortBytes1(seqId), 0, result, pos, 1);
            pos = pos + 1;
        }

        // sign
        byte[] dataUnsign2 = new byte[result.length - 3 - 4];
        // Everything before the seven-byte signature field is signed. At this point pos equals
        // result.length - 7, so the copy stops exactly before the 0x09 tag.
        System.arraycopy(result, 0, dataUnsign2, 0, result.length - 7);
        MyLogger.ddLog(TAG).d("dataUnsign2 length:" + dataUnsign2.length);

        // tag
        result[pos] = 0x09;
        pos++;

        // len
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, result, pos, 2);
        pos = pos + 2;

        // signLow is the CRC16 of the signed bytes followed by the secret's bytes. Example: 13
        // signed bytes and a 16-character secret give a 29-byte CRC input. A null secret throws
        // here.
        byte[] dataUnsign1 = new byte[dataUnsign2.length + aesSecret.getBytes().length];
        System.arraycopy(dataUnsign2, 0, dataUnsign1, 0, dataUnsign2.length);
        System.arraycopy(aesSecret.getBytes(), 0, dataUnsign1, dataUnsign2.length, aesSecret.getBytes().length);
        MyLogger.ddLog(TAG).d("dataUnsign1 length:" + dataUnsign1.length);
        byte[] signLow = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign1));
        MyLogger.ddLog(TAG).d("signLow: " + DingTextUtils.convertToHexStringWithSpace(signLow) + signLow.length);
        System.arraycopy(signLow, 0, result, pos, 2);

        // signHigh is the CRC16 of the signed bytes alone and is written after signLow, in the
        // last two bytes of the result.
        byte[] signHigh = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign2));
        MyLogger.ddLog(TAG).d("signHigh: " + DingTextUtils.convertToHexStringWithSpace(signHigh) + signHigh.length);
        System.arraycopy(signHigh, 0, result, pos + 2, 2);
        MyLogger.ddLog(TAG).d("constructOriginalData: " + DingTextUtils.convertToHexStringWithSpace(result));
        MyLogger.ddLog(TAG).d("constructOriginalData length: " + result.length);
        return result;
    }

    /**
     * Same fields and command/sequence trailer as constructOriginalData, but with no signature, so
     * only four bytes are added. The length field is always 1, and seqId is written into a single
     * byte even above 0xFF.
     */
    public static byte[] constructUnsignOriginalData(HashMap<Integer, byte[]> map, int seqId) {
        int cmd = 0x0A;
        int totalLen = 0;

        for (Map.Entry<Integer, byte[]> item : map.entrySet()) {
            totalLen += computeLength(item.getValue());
        }
        totalLen += 4;
        byte[] result = new byte[totalLen];
        int pos = 0;
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] data = constructData(entry.getKey(), entry.getValue());

            System.arraycopy(data, 0, result, pos, data.length);
            pos += data.length;
        }

        result[pos] = (byte) cmd;
        pos += 1;

        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, result, pos, 2);
        pos = pos + 2;
        System.arraycopy(BytesUtilsBE.shortBytes1(seqId), 0, result, pos, 1);
        MyLogger.ddLog(TAG).d("constructUnsignOriginalData: " + DingTextUtils.convertToHexStringWithSpace(result));
        MyLogger.ddLog(TAG).d("constructUnsignOriginalData length: " + totalLen);
        return result;

    }

    /**
     * Signed block without command and sequence: the fields, then 0x09, length 4, signLow and
     * signHigh, 7 bytes extra. Both CRCs cover the first totalLen - 7 bytes and are computed
     * before the trailer is written. A single 2-byte id field gives 5 field bytes plus 7, 12 in
     * all.
     */
    public static byte[] constructOriginalData2(HashMap<Integer, byte[]> map, String aesSecret) {
        MyLogger.ddLog(TAG).d("map size:" + map.size());
        int totalLen = 0;

        for (Map.Entry<Integer, byte[]> item : map.entrySet()) {
            totalLen += computeLength(item.getValue());
            MyLogger.ddLog(TAG).d("length:" + totalLen);
        }
        totalLen += 7;
        byte[] result = new byte[totalLen];
        int pos = 0;
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] data = constructData(entry.getKey(), entry.getValue());

            System.arraycopy(data, 0, result, pos, data.length);
            pos += data.length;
        }

        // The zero bytes reserved for the trailer are excluded here, so the CRC input is exactly
        // the serialised fields.
        byte[] dataUnsign2 = new byte[totalLen - 7];
        System.arraycopy(result, 0, dataUnsign2, 0, dataUnsign2.length);
        byte[] dataUnsign1 = new byte[dataUnsign2.length + aesSecret.getBytes().length];
        System.arraycopy(dataUnsign2, 0, dataUnsign1, 0, dataUnsign2.length);
        System.arraycopy(aesSecret.getBytes(), 0, dataUnsign1, dataUnsign2.length, aesSecret.getBytes().length);
        MyLogger.ddLog(TAG).d("dataUnsign1 length:" + dataUnsign1.length);
        MyLogger.ddLog(TAG).d("dataUnsign2 length:" + dataUnsign2.length);

        // tag
        result[pos] = 0x09;
        pos++;
        // len
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, result, pos, 2);
        pos = pos + 2;
        byte[] signLow = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign1));
        MyLogger.ddLog(TAG).d("signLow: " + DingTextUtils.convertToHexStringWithSpace(signLow) + signLow.length);
        System.arraycopy(signLow, 0, result, pos, 2);

        byte[] signHigh = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign2));
        MyLogger.ddLog(TAG).d("signHigh: " + DingTextUtils.convertToHexStringWithSpace(signHigh) + signHigh.length);
        System.arraycopy(signHigh, 0, result, pos + 2, 2);

        MyLogger.ddLog(TAG).d("constructOriginalData2: " + DingTextUtils.convertToHexStringWithSpace(result));
        MyLogger.ddLog(TAG).d("constructOriginalData2 length: " + result.length);
        return result;
    }

    /**
     * Reads tag-length-value fields until the data ends or tag 0x09, the signature tag, appears;
     * the signature itself is never read. Tags are read as unsigned 0 to 255, and a later field
     * with the same tag overwrites an earlier one. A length that runs past the end throws inside
     * the try; the error is only logged and the fields read so far are returned.
     */
    public static HashMap<Integer, byte[]> originalDataToMap(byte[] original) {
        int pos = 0;
        MyLogger.ddLog(TAG).d("originalDataToMap original:" + DingTextUtils.convertToHexStringWithSpace(original));
        HashMap<Integer, byte[]> resultMap = new HashMap<>();
        try {
            while ((original.length - pos) > 0) {
                byte[] key = new byte[1];
                byte[] len = new byte[2];
                System.arraycopy(original, pos, key, 0, 1);
                int keyInt = key[0] & 0xff;
                pos = pos + 1;
                if (0x09 == keyInt) {
                    MyLogger.ddLog(TAG).d("key:" + keyInt);
                    break;
                }
                System.arraycopy(original, pos, len, 0, 2);
                pos = pos + 2;
                int keyLen = BytesUtilsBE.getShort(len[0], len[1]);
                byte[] data = new byte[keyLen];
                System.arraycopy(original, pos, data, 0, keyLen);
                pos = pos + keyLen;
                MyLogger.ddLog(TAG).d("key=" + keyInt + " length=" + keyLen + " value=" + DingTextUtils.convertToHexStringWithSpace(data));
                resultMap.put(keyInt, data);
            }
        } catch (Exception e) {
            MyLogger.ddLog(TAG).d("originalDataToMap e: " + e.toString());
        }

        return resultMap;

    }

    // XORs the message with a key stream derived by AES-ECB from uuid + unixTime
    public static byte[] encryptBleData(byte[] message, String aesSecret, String uuid, long unixTime) {
        byte[] encryptData, key;
        int i;

        if (message == null) {
            MyLogger.ddLog(TAG).d("originalData is null");
            return null;
        }
        // This empty array is what comes back if AESUtil throws, unlike the null returned for a
        // null message.
        encryptData = new byte[0];

        final String tmp = uuid + unixTime;
        byte[] data = tmp.getBytes();
        try {
            key = AESUtil.encryptEbc(aesSecret, data);
            MyLogger.ddLog(TAG).d("out: " + DingTextUtils.convertToHexStringWithSpace(key) + key.length);
            // At 32 bytes or more, each byte is XORed with key[i % 32], so the key repeats every
            // 32 bytes and the output keeps the message length. The key must be at least 32 bytes
            // long.
            if (message.length >= 32) {
                if (message.length % 32 == 0) {
                    encryptData = new byte[message.length];
                    byte[] encryptData2 = new byte[message.length];
                    for (i = 0; i < message.length; i++) {
                        encryptData2[i] = (byte) (message[i] ^ key[i % 32]);
                    }
                    System.arraycopy(encryptData2, 0, encryptData, 0, message.length);
                } else {
                    // A length that is not a multiple of 32 is zero-padded to the next multiple,
                    // XORed, then cut back to the original length. Example: 40 bytes give len2 =
                    // 64, and 40 bytes are returned, each equal to message[i] ^ key[i % 32].
                    int len1 = message.length;
                    encryptData = new byte[len1];

                    int len2 = 32 * (message.length / 32 + 1);
                    byte[] data2 = new byte[len2];
                    System.arraycopy(message, 0, data2, 0, message.length);
                    for (int j = message.length; j < len2; j++) {
                        data2[j] = 0x00;
                    }

                    byte[] encryptData2 = new byte[len2];
                    for (i = 0; i < len2; i++) {
                        encryptData2[i] = (byte) (data2[i] ^ key[i % 32]);
                    }
                    System.arraycopy(encryptData2, 0, encryptData, 0, message.length);
                    MyLogger.ddLog(TAG).d("ret>32: " + DingTextUtils.convertToHexStringWithSpace(encryptData) + len1);
                }
            } else {
                // Under 32 bytes the result is always 32 bytes. The zero-padded message is XORed
                // into the key array itself, which is returned. A 10-byte message therefore ends
                // with 22 bytes of unchanged key stream.
                encryptData = new byte[32];
                byte[] data2 = new byte[32];
                System.arraycopy(message, 0, data2, 0, message.length);

                for (int j = message.length; j < 32; j++) {
                    data2[j] = 0x00;
                }
                for (i = 0; i < 32; i++) {
                    key[i] ^= data2[i];
                }

                encryptData = key;
                MyLogger.ddLog(TAG).d("ret<32: " + DingTextUtils.convertToHexStringWithSpace(key) + key.length);
            }
        }
        catch (Exception e) {
            MyLogger.ddLog(TAG).e("encryptEbc error: " + e);
            e.printStackTrace();
            return encryptData;
        }

        return encryptData;
    }

    public static byte[] constructAck(int seqId, boolean hasFrame) {
        // Passed straight to StackL1; the ACK frame gets no L2 header, fields or encryption.
        return StackL1.constructAck(seqId, hasFrame);
    }

    // XORs the message with a key stream derived by AES-ECB from uuid
    public static byte[] encryptNewProtocolBleData(byte[] message, String aesSecret, String uuid, long unixTime) {
        byte[] encryptData, key;
        int i;

        if (message == null) {
            MyLogger.ddLog(TAG).d("originalData is null");
            return null;
        }
        encryptData = new byte[0];

        final String tmp = uuid;
        byte[] data = tmp.getBytes();
        try {
            key = AESUtil.encryptEbc(aesSecret, data);
            MyLogger.ddLog(TAG).d("out: " + DingTextUtils.convertToHexStringWithSpace(key) + key.length);
            // Same three cases as encryptBleData, with a period of 16. At 16 bytes or more the
            // message length is kept; a 20-byte message is padded to 32, XORed and cut to 20.
            // Fewer than 16 gives a 16-byte result built in the key array, so an 11-byte message
            // comes out as 16 bytes. The key must have at least 16 bytes.
            if (message.length >= 16) {
                if (message.length % 16 == 0) {
                    encryptData = new byte[message.length];
                    byte[] encryptData2 = new byte[message.length];
                    for (i = 0; i < message.length; i++) {
                        encryptData2[i] = (byte) (message[i] ^ key[i % 16]);
                    }
                    System.arraycopy(encryptData2, 0, encryptData, 0, message.length);
                } else {
                    int len1 = message.length;
                    encryptData = new byte[len1];

                    int len2 = 16 * (message.length / 16 + 1);
                    byte[] data2 = new byte[len2];
                    System.arraycopy(message, 0, data2, 0, message.length);
                    for (int j = message.length; j < len2; j++) {
                        data2[j] = 0x00;
                    }

                    byte[] encryptData2 = new byte[len2];
                    for (i = 0; i < len2; i++) {
                        encryptData2[i] = (byte) (data2[i] ^ key[i % 16]);
                    }
                    System.arraycopy(encryptData2, 0, encryptData, 0, message.length);
                    MyLogger.ddLog(TAG).d("ret>16: " + DingTextUtils.convertToHexStringWithSpace(encryptData) + len1);
                }
            } else {
                encryptData = new byte[16];
                byte[] data2 = new byte[16];
                System.arraycopy(message, 0, data2, 0, message.length);

                for (int j = message.length; j < 16; j++) {
                    data2[j] = 0x00;
                }
                for (i = 0; i < 16; i++) {
                    key[i] ^= data2[i];
                }

                encryptData = key;
                MyLogger.ddLog(TAG).d("ret<16: " + DingTextUtils.convertToHexStringWithSpace(key) + key.length);
            }
        }
        catch (Exception e) {
            MyLogger.ddLog(TAG).e("encryptEbc error: " + e);
            e.printStackTrace();
            return encryptData;
        }

        return encryptData;
    }

    /**
     * blekey must be exactly 16 characters (BLE_KEY_LENGTH / 2) and serves as the AES key text;
     * the challenge code's bytes are the plaintext. A null key, a wrong length or any exception
     * returns null. A null challengecode fails inside the try, so it also returns null.
     */
    public static byte[] encryptNewProtocolBlekey(String blekey, String challengecode) {
        byte[] encryptedBlekey, xorMask;

        if (blekey == null) {
            MyLogger.ddLog(TAG).e( "blekey is null");
            return null;
        } else if (blekey.length() != BLE_KEY_LENGTH / 2) {
            MyLogger.ddLog(TAG).e( "blekey is invalide, length=" + blekey.length());
            return null;
        }

        try {
            encryptedBlekey = AESUtil.encryptEbc(blekey, challengecode.getBytes());
        } catch (Exception e) {
            MyLogger.ddLog(TAG).e("encryptEbc error: " + e);
            return null;
        }

        // A fixed 16-byte mask parsed from hex is XORed over the first 16 bytes of the AES output,
        // so that output must be at least 16 bytes long.
        xorMask = BytesUtilsBE.hexStringToBytes("01000000000000000079756E64696E67");

        for (int i = 0; i < xorMask.length; i++) {
            encryptedBlekey[i] ^= xorMask[i];
        }

        MyLogger.ddLog(TAG).e("encryptNewProtocolBlekey :" + DingTextUtils.convertToHexStringWithSpace(encryptedBlekey));
        return encryptedBlekey;
    }

    /**
     * Removes a key by id: the two-byte id goes under tag 0x5f, is signed, masked with the 16-byte
     * stream and framed with StackL2's new-protocol add-service header.
     */
    public static byte[] constructNewProtocolBLEDeleteService(int deletebleKeyID, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] hashList = new byte[2];
        byte[] idBytes = BytesUtilsBE.shortBytes(deletebleKeyID);
        MyLogger.ddLog(TAG).d("bleKey.id:" + deletebleKeyID);
        System.arraycopy(idBytes, 0, hashList, 0, 2);
        map.put(0x5f, hashList);
        MyLogger.ddLog(TAG).d("ret:" + hashList.length);
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建蓝牙钥匙命令成功");
        MyLogger.ddLog(TAG).d("write blekeydata:" + DingTextUtils.convertToHexStringWithSpace(result));
        return result;
    }

    /**
     * Same 64-byte key record as constructBLEAddService, plus one extra byte at offset 64 when
     * back_rent_remind is set, making 65. The whole uuid seeds the mask, not uuid.substring(10).
     */
    public static byte[] constructNewProtocolBLEAddService(BleKeyInfo bleKey, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] hashList;
        if (bleKey.getBack_rent_remind() == null) {
            hashList = new byte[64];
        } else {
            hashList = new byte[65];
        }
        byte[] idBytes = BytesUtilsBE.shortBytes(bleKey.getId());
        MyLogger.ddLog(TAG).d("bleKey.id:" + bleKey.getId());
        System.arraycopy(idBytes, 0, hashList, 0, 2);
        System.arraycopy(bleKey.getToken().getBytes(), 0, hashList, 2, BLE_KEY_LENGTH);
        System.arraycopy(bleKey.getAesSecret().getBytes(), 0, hashList, 2 + 32, 16);
        byte[] statusBytes = BytesUtilsBE.shortBytes1(bleKey.getPermission_status());
        MyLogger.ddLog(TAG).d("ble key status:" + bleKey.getPermission_status());
        System.arraycopy(statusBytes, 0, hashList, 2 + 32 + 16, 1);
        System.arraycopy(BytesUtilsBE.shortBytes1(bleKey.getIs_default()), 0, hashList, 2 + 32 + 16 + 1, 1);
        long timestamp1 = bleKey.getPermission().getBegin();
        byte[] timeBytes1 = new byte[6];
        if (bleKey.getPermission_status() == 1) {
            fillTime0(timeBytes1);
            MyLogger.ddLog(TAG).i("beginTimeBytes:000000");
        } else {
            fillTime(timeBytes1, timestamp1);
            StringBuffer buffer1 = new StringBuffer();
            for (int j = 0; j < timeBytes1.length; j++) {
                buffer1.append(timeBytes1[j]);
            }
            MyLogger.ddLog(TAG).i("beginTimeBytes:" + buffer1.toString());
        }
        System.arraycopy(timeBytes1, 0, hashList, 2 + 32 + 16 + 1 + 1, 6);
        long timestamp2 = bleKey.getPermission().getEnd();
        byte[] timeBytes2 = new byte[6];
        if (bleKey.getPermission_status() == 1) {
            fillTime0(timeBytes2);
            MyLogger.ddLog(TAG).i("endTimeBytes:000000");
        } else {
            fillTime(timeBytes2, timestamp2);
            StringBuffer buffer2 = new StringBuffer();
            for (int j = 0; j < timeBytes2.length; j++) {
                buffer2.append(timeBytes2[j]);
            }
            MyLogger.ddLog(TAG).i("endTimeBytes:" + buffer2.toString());
        }
        System.arraycopy(timeBytes2, 0, hashList, 2 + 32 + 16 + 1 + 1 + 6, 6);
        if (bleKey.getBack_rent_remind() != null) {
            // The Integer is unboxed and cast to a byte, so only its low eight bits are sent; 300
            // goes out as 44.
            hashList[64] = (byte) (int) bleKey.getBack_rent_remind();
        }

        map.put(0x5d, hashList);
        MyLogger.ddLog(TAG).d("ret:" + hashList.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建蓝牙钥匙命令成功");
        MyLogger.ddLog(TAG).d("write blekeydata:" + DingTextUtils.convertToHexStringWithSpace(result));
        return result;
    }

    /**
     * Password record of 22 bytes, or 23 when back_rent_remind fills the byte at offset 22. The
     * other fields sit at the same offsets as in constructOwnerPwdAddService.
     */
    public static byte[] constructNewProtocolOwnerPwdAddService(LockPasswordInfo bleOwnerPwd, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] mapParam;
        if (bleOwnerPwd.getBack_rent_remind() != null) {
            mapParam = new byte[2 + 6 + 1 + 1 + 6 + 6 + 1];
        } else {
            mapParam = new byte[2 + 6 + 1 + 1 + 6 + 6];
        }

        System.arraycopy(BytesUtilsBE.shortBytes(bleOwnerPwd.getId()), 0, mapParam, 0, 2);
        System.arraycopy(bleOwnerPwd.getPwdValue().getBytes(), 0, mapParam, 2, 6);
        System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getPermission().getStatus()), 0, mapParam, 2 + 6, 1);
        MyLogger.ddLog(TAG).d("addpwd.getStatus():" + bleOwnerPwd.getPermission().getStatus());
        System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getIs_default()), 0, mapParam, 2 + 6 + 1, 1);
        long timestamp1 = bleOwnerPwd.getPermission().getBegin() / 1000;
        byte[] timeBytes1 = new byte[6];
        if (bleOwnerPwd.getPermission().getStatus() == 1) {
            fillTime0(timeBytes1);
        } else {
            fillTime(timeBytes1, timestamp1);
        }
        System.arraycopy(timeBytes1, 0, mapParam, 2 + 6 + 1 + 1, 6);
        long timestamp2 = bleOwnerPwd.getPermission().getEnd() / 1000;
        byte[] timeBytes2 = new byte[6];
        if (bleOwnerPwd.getPermission().getStatus() == 1) {
            fillTime0(timeBytes2);
        } else {
            fillTime(timeBytes2, timestamp2);
        }
        System.arraycopy(timeBytes2, 0, mapParam, 2 + 6 + 1 + 1 + 6, 6);

        if (bleOwnerPwd.getBack_rent_remind() != null) {
            mapParam[2 + 6 + 1 + 1 + 6 + 6] = (byte) (int) bleOwnerPwd.getBack_rent_remind();
        }

        map.put(0x55, mapParam);
        MyLogger.ddLog(TAG).d("ret:" + mapParam.length);
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建下发密码命令成功");
        return result;
    }

    /**
     * Builds a nested update record under tag 0xa0 whose size depends on type. Types 1 and 2 give
     * 9 bytes: id field 0x49 plus field 0x6a holding 1 or 2. Type 3 gives 30 bytes, and type 4
     * gives 43 with password field 0x69 and a 0x4b permission group. back_rent_remind adds a
     * 4-byte 0xDC field. Any other type leaves the size at 0 or 4, and the writes below run past
     * the array and throw.
     */
    public static byte[] constructNewProtocolUpdatePwd(LockPasswordInfo bleOwnerPwd, int type, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] data = null;
        int dataLen = 0;

        if (type == 1 || type == 2) {
            dataLen = 1 + 2 + 2 + 1 + 2 + 1;
        } else if (type == 3) {                            //Lock/Unlock the password 冻结/解冻密码
            // Type 3 sum: 5 for the id field, 3 for the 0x4b header, 4 for status, and 9 for each
            // time, 30 in total.
            dataLen = 1 + 2 + 2 + 3 + 4 + 9 + 9;
        } else if (type == 4) {
            // Type 4 sum: 5 id, 3 plus 1 for 0x6a with its value, 9 for the password field, 3 for
            // the 0x4b header, then 4, 9 and 9, 43 in total.
            dataLen = 1 + 2 + 2 + 3 + 1 + 9 + 3 + 4 + 9 + 9;
        }

        if (bleOwnerPwd.getBack_rent_remind() != null) {
            dataLen += 4;
        }

        data = new byte[dataLen];

        int index = 0;
        data[index] = 0x49;////len,tag and value
        index += 1;

        System.arraycopy(BytesUtilsBE.shortBytes(2), 0, data, index, 2);
        index += 2;

        System.arraycopy(BytesUtilsBE.shortBytes(bleOwnerPwd.getId()), 0, data, index, 2);
        index += 2;

        // Type 3 has no 0x6a field and goes straight to the 0x4b group.
        if (type == 1 || type == 2 || type == 4) {
            data[index] = 0x6a;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;
        }

        if (type == 1) {
            data[index] = 0x01;////len,tag and value
            index += 1;
        } else if (type == 2) {
            data[index] = 0x02;////len,tag and value
            index += 1;
        } else if (type == 3) {
            data[index] = 0x4b;////len,tag and value      冻结/解冻密码
            index += 1;

            // 22 is the size of the three inner fields: 4 for status plus 9 for each time.
            System.arraycopy(BytesUtilsBE.shortBytes(22), 0, data, index, 2);
            index += 2;

            data[index] = 0x4c;////len,tag and value      权限状态
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;

            System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getPermission().getStatus()), 0, data, index, 1);
            index += 1;

            data[index] = 0x4d;////len,tag and value      开始时间
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp1 = bleOwnerPwd.getPermission().getBegin() / 1000;
            byte[] timeBytes1 = new byte[6];
            if (bleOwnerPwd.getPermission().getStatus() == 1) {
                fillTime0(timeBytes1);
            } else {
                fillTime(timeBytes1, timestamp1);
            }

            System.arraycopy(timeBytes1, 0, data, index, 6);
            index += 6;

            data[index] = 0x4e;////len,tag and value      结束时间
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp2 = bleOwnerPwd.getPermission().getEnd() / 1000;
            byte[] timeBytes2 = new byte[6];
            if (bleOwnerPwd.getPermission().getStatus() == 1) {
                fillTime0(timeBytes2);
            } else {
                fillTime(timeBytes2, timestamp2);
            }

            System.arraycopy(timeBytes2, 0, data, index, 6);
            index += 6;
        } else if (type == 4) {
            // Type 4 writes value 1 into the 0x6a field, then the password field.
            data[index] = 0x01;////len,tag and value
            index += 1;

            data[index] = 0x69;////len,tag and value      密码
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            // The password must give at least six bytes; only the first six are sent.
            System.arraycopy(bleOwnerPwd.getPwdValue().getBytes(), 0, data, index, 6);
            index += 6;

            data[index] = 0x4b;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(22), 0, data, index, 2);
            index += 2;

            data[index] = 0x4c;////len,tag and value      权限状态
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;

            System.arraycopy(BytesUtilsBE.shortBytes1(bleOwnerPwd.getPermission().getStatus()), 0, data, index, 1);
            index += 1;

            data[index] = 0x4d;////len,tag and value      开始时间
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp1 = bleOwnerPwd.getPermission().getBegin() / 1000;
            byte[] timeBytes1 = new byte[6];
            if (bleOwnerPwd.getPermission().getStatus() == 1) {
                fillTime0(timeBytes1);
            } else {
                fillTime(timeBytes1, timestamp1);
            }

            System.arraycopy(timeBytes1, 0, data, index, 6);
            index += 6;

            data[index] = 0x4e;////len,tag and value      结束时间
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp2 = bleOwnerPwd.getPermission().getEnd() / 1000;
            byte[] timeBytes2 = new byte[6];
            if (bleOwnerPwd.getPermission().getStatus() == 1) {
                fillTime0(timeBytes2);
            } else {
                fillTime(timeBytes2, timestamp2);
            }

           System.arraycopy(timeBytes2, 0, data, index, 6);
            index += 6;
        }

        if (bleOwnerPwd.getBack_rent_remind() != null) {
            // Optional trailing field that accounts for the 4 bytes added to dataLen. It follows
            // the type-specific fields, so index always ends exactly at dataLen.
            data[index] = (byte) 0xDC;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;

            data[index] = (byte) (int) bleOwnerPwd.getBack_rent_remind();////len,tag and value
            index += 1;
        }

        MyLogger.ddLog(TAG).d("constructNewProtocolUpdatePwd type:" + type);
        map.put(0xa0, data);
        MyLogger.ddLog(TAG).d("ret:" + dataLen);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("constructNewProtocolUpdatePwd 构建冻结或解冻密码命令成功");
        return result;
    }

    /**
     * Used when permission status is 1, so six zero bytes go out in place of a time.
     */
    private static void fillTime0(byte[] timeBytes) {
        timeBytes[0] = 0;
        timeBytes[1] = 0;
        timeBytes[2] = 0;
        timeBytes[3] = 0;
        timeBytes[4] = 0;
        timeBytes[5] = 0;
    }

    /**
     * Splits a time in seconds into year, month, day, hour, minute and second through DingUtils,
     * each cast to one byte. The array needs at least six bytes. Callers divide millisecond values
     * by 1000 first.
     */
    public static void fillTime(byte[] bytes, long timestamp) {
        MyLogger.ddLog(TAG).d("timeSecond:" + timestamp);
        bytes[0] = (byte) DingUtils.getYear(timestamp);
        MyLogger.ddLog(TAG).d("---year:" + DingUtils.getYear(timestamp));
        bytes[1] = (byte) DingUtils.getMonth(timestamp);
        MyLogger.ddLog(TAG).d("---month:" + DingUtils.getMonth(timestamp));
        bytes[2] = (byte) DingUtils.getDay(timestamp);
        MyLogger.ddLog(TAG).d("---day:" + DingUtils.getDay(timestamp));
        bytes[3] = (byte) DingUtils.getHour(timestamp);
        MyLogger.ddLog(TAG).d("---hour:" + DingUtils.getHour(timestamp));
        bytes[4] = (byte) DingUtils.getMinute(timestamp);
        MyLogger.ddLog(TAG).d("---minute:" + DingUtils.getMinute(timestamp));
        bytes[5] = (byte) DingUtils.getSecond(timestamp);
    }

    /**
     * Signs the given fields with command 0x0A and seqNum, masks them with
     * encryptNewProtocolBleData and frames them as new-protocol L2 type 0x91.
     */
    public static byte[] constructNewProtocolSetDeviceStatus(String uuid, String aesSecret, int seqNum, HashMap<Integer, byte[]> map) {
        byte[] originalData = constructOriginalData(map, uuid, seqNum);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, uuid, aesSecret, unixTimestamp),
                unixTimestamp);
        return StackL1.constructRequest(l2);
    }

    public static byte[] constructNewProtocolOTANewApi(String uuid, String aesSecret, int seqNum, HashMap<Integer, byte[]> map) {
        // Like constructNewProtocolSetDeviceStatus, but with command byte 0xdf inside the signed
        // block and L2 type 0x54.
        byte[] originalData = constructOriginalData(map, uuid, 0xdf, seqNum);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x54, encryptNewProtocolBleData(originalData, uuid, aesSecret, unixTimestamp),
                unixTimestamp);
        return StackL1.constructRequest(l2);
    }

    /**
     * Neither signed nor encrypted: the fields plus command 0x0A and a one-byte sequence are
     * appended to a type 0x91 L2 header and framed.
     */
    public static byte[] constructGetChallengeCode(HashMap<Integer, byte[]> map, int seqId) {
        byte[] originalData;
        byte[] l2;

        originalData = constructUnsignOriginalData(map, seqId);
        l2 = BytesUtilsBE.mergeArray(StackL2.constructL2Header(0x91), originalData);
        return StackL1.constructRequest(l2);
    }

    /**
     * Produces the same bytes as constructGetChallengeCode for the same map and seqId; only the
     * fields the caller passes differ.
     */
    public static byte[] constructSendSessionkey(HashMap<Integer, byte[]> map, int seqId) {
        byte[] originalData;
        byte[] l2;

        originalData = constructUnsignOriginalData(map, seqId);
        l2 = BytesUtilsBE.mergeArray(StackL2.constructL2Header(0x91), originalData);
        return StackL1.constructRequest(l2);
    }

    /**
     * New-protocol form of constructRemoteRsp: the same 0x82 and 0x01 fields, masked with the
     * 16-byte stream and framed as new-protocol L2 type 0x9a.
     */
    public static byte[] constructNewProtocolRemoteRsp(String aesSecret, String uuid, int seqId, int remoteErrorCode) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        map.put(0x82, BytesUtilsBE.intBytes(seqId));
        map.put(0x01, BytesUtilsBE.shortBytes1(remoteErrorCode));
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x9a, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        MyLogger.ddLog(TAG).d("constructNewProtocolRemoteRsp l2.length:" + l2.length);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建constructNewProtocolRemoteRsp命令成功");
        return result;
    }

    /**
     * Only the token's characters from index 16 on are used, and encryptNewProtocolBlekey accepts
     * them only if exactly 16 remain, so the token must be 32 characters. Otherwise blekeyData is
     * null and goes to StackL2 as it is. A token shorter than 16 characters makes substring throw.
     * op is offset by 0xFF, as in constructUnlock.
     */
    public static byte[] constructNewProtocolUnlock(BleKeyInfo bleKey, String challengecode, int op, int debug) {
        if (null == bleKey) {
            return null;
        } else if (TextUtils.isEmpty(bleKey.getToken()) || TextUtils.isEmpty(bleKey.getUuid())) {
            return null;
        } else {
            MyLogger.ddLog("111").e("key.getAesSecret() empty:" + TextUtils.isEmpty(bleKey.getAesSecret()));
            long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
            MyLogger.ddLog(TAG).e("token length:" + bleKey.getToken().length() + ", challengecode:" + challengecode);
            byte[] blekeyData = encryptNewProtocolBlekey(bleKey.getToken().substring(16), challengecode);
            byte[] l2 = StackL2.constructNewProtocolL2Unlock(bleKey.getId(), blekeyData, 0xFF + op, debug, unixTimestamp);
            byte[] result = StackL1.constructRequest(l2);
            MyLogger.ddLog(TAG).d("unlock blekeydata:" + DingTextUtils.convertToHexStringWithSpace(result));
            return result;
        }
    }

    /**
     * Same 0x56 id field as constructPwdDeleteService, with the 16-byte stream and new-protocol
     * framing.
     */
    public static byte[] constructNewProtocolPwdDeleteService(int pwdId, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] mapParam = new byte[2];
        byte[] idBytes = BytesUtilsBE.shortBytes(pwdId);
        MyLogger.ddLog(TAG).d("deletepwd.id:" + pwdId);
        System.arraycopy(idBytes, 0, mapParam, 0, 2);
        map.put(0x56, mapParam);
        MyLogger.ddLog(TAG).d("ret:" + mapParam.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建删除密码命令成功");
        return result;
    }

    /**
     * Works like constructGetUtcTime, with the secret before the uuid in the parameter list. With
     * a null secret the unsigned block again goes to StackL1 without an L2 header.
     */
    public static byte[] constructNewProtocolGetUtcTime(String aesSecret, String uuid, long timestamp) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] timeBytes = new byte[6];
        fillTime(timeBytes, timestamp / 1000);
        map.put(0x80, timeBytes);

        byte[] result;
        if (null != aesSecret) {
            byte[] originalData = constructOriginalData(map, aesSecret, 0x14);
            long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
            MyLogger.ddLog(TAG).d("timeStamp:" + unixTimestamp);
            byte[] l2 = StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                    unixTimestamp);
            result = StackL1.constructRequest(l2);
        } else {
            result = StackL1.constructRequest(constructUnsignOriginalData(map, 0x14));
        }

        return result;
    }

    /**
     * Removes a fingerprint by its two-byte id under tag 0x51, with new-protocol add-service
     * framing.
     */
    public static byte[] constructNewProtocolFingerPrintDeleteService(int fingerPrintId, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] mapParam = new byte[2];

        System.arraycopy(BytesUtilsBE.shortBytes(fingerPrintId), 0, mapParam, 0, 2);
        map.put(0x51, mapParam);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("构建删除指纹命令成功");
        return result;
    }

    /**
     * Announces a fingerprint template before its data. The id goes under 0x49 (two bytes), the
     * data CRC under 0x3e (two bytes) and the template length under 0x3f (four bytes), signed with
     * the caller's seqId and command 0x0A.
     */
    public static byte[] constructNewProtocolFingerPrintSendService(String aesSecret, String uuid, int seqId, FingerPrintInfo fingerPrintInfo) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] fingerprintId = BytesUtilsBE.shortBytes(fingerPrintInfo.getId());
        map.put(0x49, fingerprintId);
        byte[] data_crc = BytesUtilsBE.shortBytes(fingerPrintInfo.getData_crc());
        map.put(0x3e, data_crc);
        byte[] template_length = BytesUtilsBE.intBytes(fingerPrintInfo.getTemplate_length());
        map.put(0x3f, template_length);

        byte[] originalData = constructOriginalData(map, aesSecret, seqId);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("构建向门锁发送指纹模板总数据命令成功");
        return result;
    }

    /**
     * Sends one chunk of template or OTA data. Total size goes under 0x38 in four bytes,
     * template_length under 0x39 in two bytes, and the chunk itself under 0x41; the chunk's length
     * must fit the two-byte length field.
     */
    public static byte[] constructNewProtocolFingerPrintOriginalSendService(String aesSecret, String uuid, int seqId, int total, int template_length, int originalPackSequence, byte[] dataPack) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        // seqId 0x23 makes the first field 0xd8, carrying originalPackSequence. Any other seqId
        // puts a fixed id of 1 under 0x49.
        if (0x23 == seqId) {
            byte[] ota_id = BytesUtilsBE.shortBytes(originalPackSequence);
            map.put(0xd8, ota_id);
        } else {
            byte[] fingerprintId = BytesUtilsBE.shortBytes(1);
            map.put(0x49, fingerprintId);
        }

        byte[] total_data = BytesUtilsBE.intBytes(total);
        map.put(0x38, total_data);
        byte[] original_data_length = BytesUtilsBE.shortBytes(template_length);
        map.put(0x39, original_data_length);
        map.put(0x41, dataPack);

        byte[] originalData = constructOriginalData(map, aesSecret, seqId);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        if (0x23 == seqId) {
            MyLogger.ddLog(TAG).e("构建向门锁发关OTA具体数据命令成功");
        } else {
            MyLogger.ddLog(TAG).e("构建向门锁发关指纹模板具体数据命令成功");
        }
        return result;
    }

    /**
     * OTA-only chunk with the same fields as the 0x23 branch above. It is signed with command 0xdf
     * and framed as new-protocol L2 type 0x54, matching constructNewProtocolOTANewApi.
     */
    public static byte[] constructNewProtocolOTANewApiRaw(String aesSecret, String uuid, int seqId, int total, int template_length, int originalPackSequence, byte[] dataPack) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] ota_id = BytesUtilsBE.shortBytes(originalPackSequence);
        map.put(0xd8, ota_id);
        byte[] total_data = BytesUtilsBE.intBytes(total);
        map.put(0x38, total_data);
        byte[] original_data_length = BytesUtilsBE.shortBytes(template_length);
        map.put(0x39, original_data_length);
        map.put(0x41, dataPack);

        byte[] originalData = constructOriginalData(map, aesSecret, 0xdf, seqId);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x54, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("构建向门锁发关OTA数据命令成功");
        return result;
    }

    /**
     * Saves a template with its permission. The id goes under 0x49, an optional back_rent_remind
     * byte under 0xdc, and under 0x4b a group of status 0x4c, begin 0x4d and end 0x4e, each with
     * its own tag and two-byte length. Times are milliseconds divided to seconds, and status 1
     * sends zeros.
     */
    public static byte[] constructNewProtocolSaveFpTemplate(String aesSecret, String uuid, int seqId, FingerPrintInfo fingerPrintInfo) {
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] fingerprintId = BytesUtilsBE.shortBytes(fingerPrintInfo.getId());
        map.put(0x49, fingerprintId);

        // Status field 1 + 2 + 1 = 4 bytes, plus 1 + 2 + 6 = 9 for each time: 22 bytes, without an
        // outer header because 0x4b comes from the map.
        byte[] fingerpintPermission = new byte[1 + 2 + 1 + 1 + 2 + 6 + 1 + 2 + 6];
        fingerpintPermission[0] = 0x4c;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, fingerpintPermission, 1, 2);
        System.arraycopy(BytesUtilsBE.shortBytes1(fingerPrintInfo.getPermission().getStatus()), 0, fingerpintPermission, 1 + 2, 1);
        fingerpintPermission[1 + 2 + 1] = 0x4d;

        System.arraycopy(BytesUtilsBE.shortBytes(6), 0, fingerpintPermission, 1 + 2 + 1 + 1, 2);
        long timestamp1 = fingerPrintInfo.getPermission().getBegin() / 1000;
        byte[] timeBytes1 = new byte[6];
        if (fingerPrintInfo.getPermission().getStatus() == 1) {
            fillTime0(timeBytes1);
        } else {
            MyLogger.ddLog(TAG).e("constructNewProtocolSaveFpTemplate beginTime:" + timestamp1);
            fillTime(timeBytes1, timestamp1);
        }
        System.arraycopy(timeBytes1, 0, fingerpintPermission, 1 + 2 + 1 + 1 + 2, 6);

        fingerpintPermission[1 + 2 + 1 + 1 + 2 + 6] = 0x4e;
        System.arraycopy(BytesUtilsBE.shortBytes(6), 0, fingerpintPermission, 1 + 2 + 1 + 1 + 2 + 6 + 1, 2);
        long timestamp2 = fingerPrintInfo.getPermission().getEnd() / 1000;
        byte[] timeBytes2 = new byte[6];
        if (fingerPrintInfo.getPermission().getStatus() == 1) {
            fillTime0(timeBytes2);
        } else {
            fillTime(timeBytes2, timestamp2);
        }
        System.arraycopy(timeBytes2, 0, fingerpintPermission, 1 + 2 + 1 + 1 + 2 + 6 + 1 + 2, 6);

        if (fingerPrintInfo.getBack_rent_remind() != null) {
            byte[] fingerpintBackRentRemind = BytesUtilsBE.shortBytes1(fingerPrintInfo.getBack_rent_remind());
            map.put(0xdc, fingerpintBackRentRemind);
        }

        map.put(0x4b, fingerpintPermission);
        MyLogger.ddLog(TAG).e("constructNewProtocolSaveFpTemplate ret:" + fingerpintPermission.length);
        byte[] originalData = constructOriginalData(map, aesSecret, seqId);
        MyLogger.ddLog(TAG).d("@@@@@@@@@@@ : " + DingTextUtils.convertToHexStringWithSpace(originalData));
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("constructNewProtocolSaveFpTemplate 构建向锁发送指纹模板保存命令成功");
        return result;
    }

    /**
     * With an empty map, the signed block is only the 11-byte trailer for a one-byte seqId. Being
     * under 16 bytes, it comes back from encryptNewProtocolBleData as 16 bytes.
     */
    public static byte[] constructNewProtocolSaveFpTemplate(String aesSecret, String uuid, int seqId) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        byte[] originalData = constructOriginalData(map, aesSecret, seqId);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("constructNewProtocolSaveFpTemplate 构建向锁发送指纹模板保存命令成功");
        return result;
    }

    /**
     * Fingerprint counterpart of constructNewProtocolUpdatePwd, under tag 0x90. Types 1 and 2 give
     * 9 bytes with 0x6a set to 1 or 2; type 3 gives 30 bytes with the 0x4b permission group.
     * back_rent_remind adds a 4-byte 0xDC field. There is no type 4: any type other than 1, 2 or 3
     * makes the writes run past the array and throw.
     */
    public static byte[] constructNewProtocolUpdateFp(String aesSecret, String uuid, FingerPrintInfo fingerInfo, int type) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] data = null;
        int dataLen = 0;

        if (type == 1 || type == 2) {
            dataLen = 1 + 2 + 2 + 1 + 2 + 1;
        } else if (type == 3) {
            dataLen = 1 + 2 + 2 + 3 + 4 + 9 + 9;
        }

        if (fingerInfo.getBack_rent_remind() != null) {
            dataLen += 4;
        }

        data = new byte[dataLen];

        int index = 0;
        data[index] = 0x49;////len,tag and value
        index += 1;

        System.arraycopy(BytesUtilsBE.shortBytes(2), 0, data, index, 2);
        index += 2;

        System.arraycopy(BytesUtilsBE.shortBytes(fingerInfo.getId()), 0, data, index, 2);
        index += 2;

        // Only types 1 and 2 carry the 0x6a field; type 3 continues straight to the 0x4b group.
        if (type == 1 || type == 2) {
            data[index] = 0x6a;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;
        }

        if (type == 1) {
            data[index] = 0x01;////len,tag and value
            index += 1;
        } else if (type == 2) {
            data[index] = 0x02;////len,tag and value
            index += 1;
        } else if (type == 3) {
            data[index] = 0x4b;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(22), 0, data, index, 2);
            index += 2;

            data[index] = 0x4c;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;

            System.arraycopy(BytesUtilsBE.shortBytes1(fingerInfo.getPermission().getStatus()), 0, data, index, 1);
            index += 1;

            data[index] = 0x4d;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp1 = fingerInfo.getPermission().getBegin() / 1000;
            byte[] timeBytes1 = new byte[6];
            if (fingerInfo.getPermission().getStatus() == 1) {
                fillTime0(timeBytes1);
            } else {
                MyLogger.ddLog(TAG).e("beginTime:" + timestamp1);
                fillTime(timeBytes1, timestamp1);
            }
            System.arraycopy(timeBytes1, 0, data, index, 6);
            index += 6;

            data[index] = 0x4e;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, data, index, 2);
            index += 2;

            long timestamp2 = fingerInfo.getPermission().getEnd() / 1000;
            byte[] timeBytes2 = new byte[6];
            if (fingerInfo.getPermission().getStatus() == 1) {
                fillTime0(timeBytes2);
            } else {
                fillTime(timeBytes2, timestamp2);
            }
            System.arraycopy(timeBytes2, 0, data, index, 6);
            index += 6;
        }

        // Appended last, using the 4 bytes added to dataLen when back_rent_remind is present.
        if (fingerInfo.getBack_rent_remind() != null) {
            data[index] = (byte) 0xDC;////len,tag and value
            index += 1;

            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, data, index, 2);
            index += 2;

            data[index] = (byte) (int) fingerInfo.getBack_rent_remind();////len,tag and value
            index += 1;
        }

        MyLogger.ddLog(TAG).e("constructNewProtocolUpdateFp type:" + type);
        map.put(0x90, data);
        MyLogger.ddLog(TAG).e("constructNewProtocolUpdateFp ret:" + dataLen);
        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 = StackL2.constructNewProtocolL2BLEAddService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("constructNewProtocolUpdateFp 构建向锁发送更新指纹命令成功");
        return result;
    }

    /**
     * Puts the status byte under 0x3a and the version string's bytes under 0x3b into the caller's
     * map. The map itself is changed, so reusing it keeps these entries. The block is signed with
     * seqNum and command 0x0A.
     */
    public static byte[] constructNewProtocolSetOTAStatus(String aesSecret, String uuid, int seqNum, int newStatus, String version, HashMap<Integer, byte[]> map) {
        byte[] newStatusByte = BytesUtilsBE.shortBytes1(newStatus);
        map.put(0x3a, newStatusByte);

        byte[] newVersion = version.getBytes();
        map.put(0x3b, newVersion);

        byte[] originalData = constructOriginalData(map, aesSecret, seqNum);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;

        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).e("l1层的数据：" + BytesUtilsBE.byte2HexStr(result));
        return result;
    }

    /**
     * Null info or a null id list returns null, and so does any operation outside 1 to 4. The tag
     * 0x99 value holds 0xa4 with the ids (two bytes each), then 0x3d with the one-byte operation,
     * plus a 25-byte 0x4b permission group for operation 4. It is masked with the 16-byte stream
     * but framed as an L2 remote-service request.
     */
    public static byte[] constructUpdateBleKeys(UpdateBlekeyInfo updateBlekeyInfos, String aesSecret, String uuid) {
        MyLogger.ddLog(TAG).d("start 构建更新蓝牙钥匙命令成");
        if (updateBlekeyInfos == null || updateBlekeyInfos.getIds() == null) {
            MyLogger.ddLog(TAG).d("bleKeyInfos == null || bleKeyInfos.getIds() == null");
            return null;
        }
        HashMap<Integer, byte[]> map = new HashMap<>();

        byte[] mapParam = new byte[updateBlekeyInfos.getIds().size() * 2];
        byte[] hashList = null;
        if(updateBlekeyInfos.getOperation() == 1 || updateBlekeyInfos.getOperation() == 2 || updateBlekeyInfos.getOperation() == 3) {
            // 2 + ids + 3 + 2 covers the 0xa4 header, the ids and the four-byte 0x3d field. Two
            // ids give 11 bytes, or 36 for operation 4, whose 0x4b group adds 25.
            hashList = new byte[2 + mapParam.length + 3 + 2];
        } else if (updateBlekeyInfos.getOperation() == 4) {
            hashList = new byte[2 + mapParam.length + 3 + 2 + 25];
        } else {
            return null;
        }

        int mapParamOffset = 0;
        for (int i = 0; i < updateBlekeyInfos.getIds().size(); i++) {
            byte[] idBytes = BytesUtilsBE.shortBytes(updateBlekeyInfos.getIds().get(i));
            MyLogger.ddLog(TAG).d("bleKeyId:" + String.valueOf(updateBlekeyInfos.getIds().get(i)));
            System.arraycopy(idBytes, 0, mapParam, mapParamOffset, 2);
            mapParamOffset += 2;
        }

        hashList[0] = (byte) 0xa4;
        System.arraycopy(BytesUtilsBE.shortBytes(mapParam.length), 0, hashList, 1, 2);
        System.arraycopy(mapParam, 0, hashList, 3, mapParam.length);
        int index = 3 + mapParam.length;
        hashList[index] = 0x3d;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, hashList, index+1, 2);
        System.arraycopy(BytesUtilsBE.shortBytes1(updateBlekeyInfos.getOperation()), 0, hashList, index+3, 1);

        // The 0x3d field ends at 3 + ids + 4, where the 0x4b group starts. Its status, begin and
        // end fields follow in the same layout as the fingerprint save.
        if (updateBlekeyInfos.getOperation() == 4) {
            hashList[3 + mapParam.length + 3 + 1] = 0x4b;
            System.arraycopy(BytesUtilsBE.shortBytes(22), 0, hashList, 3 + mapParam.length + 3 + 1 + 1, 2);

            hashList[3 + mapParam.length + 3 + 1 + 1 + 2] = 0x4c;
            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1, 2);
            System.arraycopy(BytesUtilsBE.shortBytes1(updateBlekeyInfos.getPermission().getStatus()), 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2, 1);

            hashList[3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1] = 0x4d;
            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1 + 1, 2);
            long timestamp1 = updateBlekeyInfos.getPermission().getBegin() / 1000;
            byte[] timeBytes1 = new byte[6];
            if (updateBlekeyInfos.getPermission().getStatus() == 1) {
                fillTime0(timeBytes1);
            } else {
                MyLogger.ddLog(TAG).e("beginTime:" + timestamp1);
                fillTime(timeBytes1, timestamp1);
            }
            System.arraycopy(timeBytes1, 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1 + 1 + 2, 6);

            hashList[3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1 + 1 + 2 + 6] = 0x4e;
            System.arraycopy(BytesUtilsBE.shortBytes(6), 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1 + 1 + 2 + 6 + 1, 2);
            long timestamp2 = updateBlekeyInfos.getPermission().getEnd() / 1000;
            byte[] timeBytes2 = new byte[6];
            if (updateBlekeyInfos.getPermission().getStatus() == 1) {
                fillTime0(timeBytes2);
            } else {
                fillTime(timeBytes2, timestamp2);
            }
            System.arraycopy(timeBytes2, 0, hashList, 3 + mapParam.length + 3 + 1 + 1 + 2 + 1 + 2 + 1 + 1 + 2 + 6 + 1 + 2, 6);
        }

        map.put(0x99, hashList);
        MyLogger.ddLog(TAG).d("ret:" + hashList.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;

        byte[] l2 = StackL2.constructL2RequestRemoteService(encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建更新蓝牙钥匙命令成功");
        return result;
    }

    /**
     * Each setting present in config adds one field, and settings left null are skipped. Sizes: 4
     * for 0xD0, 5 for 0xD1, 4 each for 0xC3 and 0xC4, 10 for 0x98, 27 together, hence the 27-byte
     * scratch array.
     */
    public static byte[] constructNewProtocolSetConfig(LockConfigInfo config, String aesSecret, String uuid) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        int offset = 0;
        byte[] hashList = new byte[27];
        if (config.authOverDueEnable != null) {
            hashList[offset++] = (byte) 0xD0;
            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, hashList, offset, 2);
            offset = offset+2;
            System.arraycopy(BytesUtilsBE.shortBytes1(config.authOverDueEnable), 0, hashList, offset, 1);
            offset = offset+1;
        }

        // 0xD1 is written only when both of its values are set; if either is null the whole field
        // is left out.
        if (config.authOverComePreTime != null && config.authOverComeEnable != null) {
            hashList[offset++] = (byte) 0xD1;
            System.arraycopy(BytesUtilsBE.shortBytes(2), 0, hashList, offset, 2);
            offset = offset+2;

            System.arraycopy(BytesUtilsBE.shortBytes1(config.authOverComePreTime), 0, hashList, offset, 1);
            offset = offset+1;
            System.arraycopy(BytesUtilsBE.shortBytes1(config.authOverComeEnable), 0, hashList, offset, 1);
            offset = offset+1;
        }

        if (config.pwdManagePermissionEnable999 != null) {
            hashList[offset++] = (byte) 0xC3;
            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, hashList, offset, 2);
            offset = offset+2;
            System.arraycopy(BytesUtilsBE.shortBytes1(config.pwdManagePermissionEnable999), 0, hashList, offset, 1);
            offset = offset+1;
        }

        if (config.pwdManagePermissionEnable3000 != null) {
            hashList[offset++] = (byte) 0xC4;
            System.arraycopy(BytesUtilsBE.shortBytes(1), 0, hashList, offset, 2);
            offset = offset+2;
            System.arraycopy(BytesUtilsBE.shortBytes1(config.pwdManagePermissionEnable3000), 0, hashList, offset, 1);
            offset = offset+1;
        }

        if (config.bleBroadcastConfig != null) {
            hashList[offset++] = (byte) 0x98;
            System.arraycopy(BytesUtilsBE.shortBytes(7), 0, hashList, offset, 2);
            offset = offset+2;
            // Mode and both times are cast to one byte each, and the two intervals get two bytes
            // each, 7 bytes as the length field says.
            hashList[offset++] = (byte) config.bleBroadcastConfig.broadcast_mode;
            hashList[offset++] = (byte) config.bleBroadcastConfig.broadcast_start_time;
            hashList[offset++] = (byte) config.bleBroadcastConfig.broadcast_end_time;
            System.arraycopy(BytesUtilsBE.shortBytes(config.bleBroadcastConfig.normal_interval), 0, hashList, offset, 2);
            offset = offset+2;
            System.arraycopy(BytesUtilsBE.shortBytes(config.bleBroadcastConfig.touch_interval), 0, hashList, offset, 2);
            offset = offset+2;
        }

        // Trims the scratch array to the fields actually written. With only 0xD0 and 0xC3 set the
        // value is 8 bytes; with nothing set it is empty but still sent under 0x96.
        if (offset != 27) {
            byte[] tmp1 = new byte[offset];
            System.arraycopy(hashList, 0, tmp1, 0, offset);
            hashList = tmp1;
        }

        map.put(0x96, hashList);
        MyLogger.ddLog(TAG).d("set config ret length:" + hashList.length);

        byte[] originalData = constructOriginalData2(map, aesSecret);
        long unixTimestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l2 =  StackL2.constructNewProtocolL2EncryptData(0x91, encryptNewProtocolBleData(originalData, aesSecret, uuid, unixTimestamp),
                unixTimestamp);
        byte[] result = StackL1.constructRequest(l2);
        MyLogger.ddLog(TAG).d("构建下发配置命令成功");
        return result;
    }
}
