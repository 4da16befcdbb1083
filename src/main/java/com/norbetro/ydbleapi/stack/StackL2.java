/*
 * Builds and parses the byte frames exchanged over BLE at the second layer. Every outgoing frame
 * starts with a two-byte header whose first byte is the command id, followed by parameters as
 * fields of a one-byte key, a two-byte length and the value bytes. The construct methods lay out
 * fixed fields at known offsets in a new array. parseCmd, parseMap, parseMap2 and parseSet2List
 * turn received bytes back into key-to-value maps, and the list parsers nest these (outer map,
 * inner map, then a flat run split into one map per record) to fill bean objects. The decrypt
 * methods XOR received data with an AES-derived block before BleStack maps it. Every method is
 * static and no mutable state is shared between calls.
 */
package com.norbetro.ydbleapi.stack;

import android.util.Log;

import com.norbetro.ydbleapi.bean.FingerPrintInfo;
import com.norbetro.ydbleapi.bean.LockNFCInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.WarnHistoryInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.bean.ydv3.LockConfigInfo;
import com.norbetro.ydbleapi.bean.ydv3.LockEventInfo;
import com.norbetro.ydbleapi.bean.ydv3.NBInfo;
import com.norbetro.ydbleapi.security.AESUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组包、解包
 */

public class StackL2 {

    /**
     * Log tag shared by the MyLogger debug output and the android.util.Log warnings in the
     * parsers.
     */
    private static final String TAG = "StackL2";
    /**
     * Offset where parameters begin in an outgoing frame, equal to the header length; buffers are
     * sized as this offset plus the field bytes each method writes.
     */
    private static final int PARAMS_OFFSET = 2;
    /**
     * Size of the array returned by constructL2Header, which every construct method copies to
     * offset 0.
     */
    private static final int L2_HEADER_LENGTH = 2;

    /**
     * Returns a new two-byte header: the command id cut to its low 8 bits, then a zero byte, so
     * cmdId 0x96 gives 96 00. parseCmd skips exactly these two bytes before reading fields, so
     * both sides depend on this length.
     */
    public static byte[] constructL2Header(int cmdId) {

        byte[] ret = new byte[L2_HEADER_LENGTH];

        ret[0] = (byte) cmdId;
        ret[1] = 0x00;

        return ret;
    }

    /**
     * Builds a command 0x96 frame with a time field under key 0x03 holding the timestamp, then a
     * data field under key 0x08 holding uuid. constructL2RequestRemoteService and
     * constructL2EncryptData lay out the same bytes.
     */
    public static byte[] constructL2BLEAddService(byte[] uuid, long timestamp) {

        int cmdId = 0x96;
        byte[] header = constructL2Header(cmdId);

        // Size is 2 header bytes, 7 for the time field (key, two length bytes, four value bytes),
        // 3 for the data key and length, plus the uuid; a 16-byte uuid gives 2 + 10 + 16 = 28.
        byte[] ret = new byte[PARAMS_OFFSET + 10 + uuid.length];
        // The int cast keeps only the low 32 bits of timestamp, so the time value is always four
        // bytes.
        byte[] time = BytesUtilsBE.intBytes((int) timestamp);

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        // 时间
        ret[index] = 0x03;
        // The declared length is fixed at 4 to match the four bytes of time copied right after it.
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, ret, index + 1, 2);
        System.arraycopy(time, 0, ret, index + 3, time.length);
        // Skips the whole 7-byte time field (1 key + 2 length + 4 value), so the data field starts
        // at offset 9.
        index += 7;

        // 数据
        ret[index] = 0x08;
        // The length prefix equals uuid.length so the reader knows how many bytes follow; index is
        // not advanced because nothing comes after this field.
        System.arraycopy(BytesUtilsBE.shortBytes(uuid.length), 0, ret, index + 1, 2);
        System.arraycopy(uuid, 0, ret, index + 3, uuid.length);

        MyLogger.ddLog(TAG).d("constructL2BLEAddService: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Writes only the header and one data field under key 0x08, with no time field, so the frame
     * is uuid.length + 5 bytes.
     */
    public static byte[] constructNewProtocolL2BLEAddService(byte[] uuid, long timestamp) {

        int cmdId = 0x96;
        byte[] header = constructL2Header(cmdId);

        // 2 header bytes + 3 for key 0x08 and its two length bytes + the uuid; a 16-byte uuid
        // gives 21 bytes.
        byte[] ret = new byte[PARAMS_OFFSET + uuid.length + 3];

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x08;
        System.arraycopy(BytesUtilsBE.shortBytes(uuid.length), 0, ret, index + 1, 2);
        index += 3;

        System.arraycopy(uuid, 0, ret, index, uuid.length);

        MyLogger.ddLog(TAG).d("constructNewProtocolL2BLEAddService: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Produces the same layout as constructL2BLEAddService with command 0x96: header, four-byte
     * time field under 0x03, then text under 0x08.
     */
    public static byte[] constructL2RequestRemoteService(byte[] text, long timestamp) {

        int cmdId = 0x96;
        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[PARAMS_OFFSET + 10 + text.length];
        byte[] time = BytesUtilsBE.intBytes((int) timestamp);

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        // 时间
        ret[index] = 0x03;
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, ret, index + 1, 2);
        System.arraycopy(time, 0, ret, index + 3, time.length);
        index += 7;

        // 数据
        ret[index] = 0x08;
        System.arraycopy(BytesUtilsBE.shortBytes(text.length), 0, ret, index + 1, 2);
        System.arraycopy(text, 0, ret, index + 3, text.length);

        MyLogger.ddLog(TAG).d("constructL2RequestRemoteService: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Builds a 7-byte frame for command 0x03 with a single parameter under key 0x06 whose declared
     * length is 2 and whose value comes from shortBytes(1).
     */
    public static byte[] constructL2Disconnect() {
        int cmdId = 0x03;

        byte[] header = constructL2Header(cmdId);
        // Two header bytes plus 1 key byte, 2 length bytes and 2 value bytes.
        byte[] ret = new byte[PARAMS_OFFSET + 5];

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x06;
        System.arraycopy(BytesUtilsBE.shortBytes(2), 0, ret, index + 1, 2);

        byte[] data = BytesUtilsBE.shortBytes(1);
        System.arraycopy(data, 0, ret, index + 3, data.length);

        MyLogger.ddLog(TAG).d("constructL2Disconnect: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * The request is only the two-byte header of command 0x05 with no parameters, so copying the
     * header fills the whole array.
     */
    public static byte[] constructL2GetUuid() {
        int cmdId = 0x05;

        byte[] header = constructL2Header(cmdId);
        byte[] ret = new byte[2];

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);

        return ret;
    }

    /**
     * Sends a fixed 32-byte slice of app_id under key 0x02 and a fixed 16-byte slice of app_secret
     * under key 0x07, each after its own length prefix. Both strings are encoded with the platform
     * default charset and must yield at least 32 and 16 bytes, or System.arraycopy throws
     * IndexOutOfBoundsException; extra bytes are dropped.
     */
    public static byte[] constructL2SendUuid(String app_id, String app_secret) {

        int cmdId = 0x81;
        byte[] header = constructL2Header(cmdId);

        // 2 header bytes + two 3-byte key/length prefixes + 32 + 16 value bytes = 56.
        byte[] ret = new byte[PARAMS_OFFSET + 3 * 2 + 32 + 16];
        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        byte[] app_id_text = app_id.getBytes();
        ret[index] = 0x02;
        System.arraycopy(BytesUtilsBE.shortBytes(32), 0, ret, index + 1, 2);
        index += 3;

        // Exactly 32 bytes are taken whatever app_id_text's length, matching the length value
        // written just before.
        System.arraycopy(app_id_text, 0, ret, index, 32);
        index += 32;

        byte[] app_secret_text = app_secret.getBytes();
        ret[index] = 0x07;
        System.arraycopy(BytesUtilsBE.shortBytes(16), 0, ret, index + 1, 2);
        index += 3;

        System.arraycopy(app_secret_text, 0, ret, index, 16);

        MyLogger.ddLog(TAG).d("constructL2SendUuid: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Writes a fixed 61-byte frame at hard-coded offsets: header at 0–1, time field at 2–8, user
     * id field at 9–13, a 32-byte password slot under 0x04 at 14–48, then three one-byte fields
     * under 0xAD (keyType), 0xF4 (keyValue) and 0xF7 (constant 1).
     */
    public static byte[] constructL2Unlock(int user_id, byte[] password, int keyType, int keyValue, long timestamp) {
        int cmdId = 0x04;
        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[61];
        byte[] time = BytesUtilsBE.intBytes((int) timestamp);

        System.arraycopy(header, 0, ret, 0, header.length);

        // 时间
        ret[2] = 0x03;
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, ret, 3, 2);
        System.arraycopy(time, 0, ret, 5, time.length);

        // 用户 id
        ret[9] = 0x05;
        System.arraycopy(BytesUtilsBE.shortBytes(2), 0, ret, 10, 2);
        // Two bytes from shortBytes(user_id) fill the value, matching the declared length 2 at
        // offsets 10–11.
        byte[] userId = BytesUtilsBE.shortBytes(user_id);
        System.arraycopy(userId, 0, ret, 12, userId.length);

        // 密码，为空时只写入 key 和长度
        ret[14] = 0x04;
        System.arraycopy(BytesUtilsBE.shortBytes(32), 0, ret, 15, 2);
        // index marks where the 0xAD field begins; with a password it is 49, that is 17 plus the
        // 32-byte slot.
        int index = 17;
        // With a null password the 0xAD field starts at 17, right after the password length, and
        // the last 32 bytes of the array stay zero. A non-null password is copied at its own
        // length, so a shorter one leaves zeros in the rest of its slot.
        if (null != password) {
            System.arraycopy(password, 0, ret, 17, password.length);
            index = 49;
        }

        // Each trailing field takes 4 bytes (key, length 1, one value byte); starting at 49 they
        // sit at 49–52, 53–56 and 57–60, filling the 61-byte array exactly.
        ret[index] = (byte) 0xAD;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        // index moves on by only one byte after this copy, so the keyType value is treated as a
        // single byte.
        byte[] data = BytesUtilsBE.shortBytes1(keyType);
        System.arraycopy(data, 0, ret, index, data.length);
        index++;

        ret[index] = (byte) 0xF4;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        data = BytesUtilsBE.shortBytes1(keyValue);
        System.arraycopy(data, 0, ret, index, data.length);
        index++;

        ret[index] = (byte) 0xF7;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        // The 0xF7 field always carries 1 and is the last field, so index is not advanced
        // afterwards.
        data = BytesUtilsBE.shortBytes1(1);
        System.arraycopy(data, 0, ret, index, data.length);

        MyLogger.ddLog(TAG).d("constructL2Unlock: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * For the same arguments this builds exactly the same 61 bytes as constructL2Unlock, including
     * the time field, and logs under the same label.
     */
    public static byte[] constructNewProtocolL2Unlock(int user_id, byte[] password, int keyType, int keyValue, long timestamp) {
        int cmdId = 0x04;
        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[61];
        byte[] time = BytesUtilsBE.intBytes((int) timestamp);

        System.arraycopy(header, 0, ret, 0, header.length);

        // 时间
        ret[2] = 0x03;
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, ret, 3, 2);
        System.arraycopy(time, 0, ret, 5, time.length);

        // 用户 id
        ret[9] = 0x05;
        System.arraycopy(BytesUtilsBE.shortBytes(2), 0, ret, 10, 2);
        byte[] userId = BytesUtilsBE.shortBytes(user_id);
        System.arraycopy(userId, 0, ret, 12, userId.length);

        // 密码，为空时只写入 key 和长度
        ret[14] = 0x04;
        System.arraycopy(BytesUtilsBE.shortBytes(32), 0, ret, 15, 2);
        int index = 17;
        if (null != password) {
            System.arraycopy(password, 0, ret, 17, password.length);
            index = 49;
        }

        ret[index] = (byte) 0xAD;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        byte[] data = BytesUtilsBE.shortBytes1(keyType);
        System.arraycopy(data, 0, ret, index, data.length);
        index++;

        ret[index] = (byte) 0xF4;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        data = BytesUtilsBE.shortBytes1(keyValue);
        System.arraycopy(data, 0, ret, index, data.length);
        index++;

        ret[index] = (byte) 0xF7;
        index++;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index, 2);
        index += 2;
        data = BytesUtilsBE.shortBytes1(1);
        System.arraycopy(data, 0, ret, index, data.length);

        MyLogger.ddLog(TAG).d("constructL2Unlock: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Generic time-plus-data frame: the header with the caller's cmdId, the four-byte timestamp
     * under key 0x03, then data under key 0x08 with its length prefix.
     */
    public static byte[] constructL2EncryptData(int cmdId, byte[] data, long timestamp) {

        byte[] header = constructL2Header(cmdId);

        // 12 fixed bytes surround the data (2 header + 7 time field + 3 data key and length), so
        // 32 bytes of data give a 44-byte frame.
        byte[] ret = new byte[PARAMS_OFFSET + 10 + data.length];
        byte[] time = BytesUtilsBE.intBytes((int) timestamp);

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace
                (header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        // 时间
        ret[index] = 0x03;
        System.arraycopy(BytesUtilsBE.shortBytes(4), 0, ret, index + 1, 2);
        System.arraycopy(time, 0, ret, index + 3, time.length);
        index += 7;

        // 数据
        ret[index] = 0x08;
        System.arraycopy(BytesUtilsBE.shortBytes(data.length), 0, ret, index + 1, 2);
        System.arraycopy(data, 0, ret, index + 3, data.length);

        MyLogger.ddLog(TAG).d("constructL2EncryptData: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Leaves out the time field: header followed by one data field under 0x08, so the frame is
     * data.length + 5 bytes, e.g. 21 for 16 bytes of data.
     */
    public static byte[] constructNewProtocolL2EncryptData(int cmdId, byte[] data, long timestamp) {

        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[PARAMS_OFFSET + 3 + data.length];

        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace
                (header));

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x08;
        System.arraycopy(BytesUtilsBE.shortBytes(data.length), 0, ret, index + 1, 2);
        index += 3;

        System.arraycopy(data, 0, ret, index, data.length);

        MyLogger.ddLog(TAG).d("constructNewProtocolL2EncryptData: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * Seven-byte query for command 0x90: header, key 0x0A, declared length 1 and the type as one
     * byte.
     */
    public static byte[] constructL2RequestSn(int type) {
        int cmdId = 0x90;

        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[PARAMS_OFFSET + 5];
        byte[] typeBytes = BytesUtilsBE.shortBytes1(type);

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x0A;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index + 1, 2);
        System.arraycopy(typeBytes, 0, ret, index + 3, typeBytes.length);

        return ret;
    }

    /**
     * Same seven-byte layout as constructL2RequestSn but with command id 0x91.
     */
    public static byte[] constructL2RequestConfig(int type) {
        int cmdId = 0x91;

        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[PARAMS_OFFSET + 5];
        byte[] typeBytes = BytesUtilsBE.shortBytes1(type);

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x0A;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index + 1, 2);
        System.arraycopy(typeBytes, 0, ret, index + 3, typeBytes.length);

        return ret;
    }

    /**
     * For the same type this yields exactly the same bytes as constructL2RequestConfig.
     */
    public static byte[] constructL2SetDeviceStatus(int type) {
        int cmdId = 0x91;

        byte[] header = constructL2Header(cmdId);

        byte[] ret = new byte[PARAMS_OFFSET + 5];
        byte[] typeBytes = BytesUtilsBE.shortBytes1(type);

        int index = 0;
        System.arraycopy(header, index, ret, index, header.length);
        index += header.length;

        ret[index] = 0x0A;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, index + 1, 2);
        System.arraycopy(typeBytes, 0, ret, index + 3, typeBytes.length);

        return ret;
    }

    /**
     * Starts like the one-argument overload and then appends every map entry as encoded by
     * BleStack.constructData with its key. The buffer is sized from BleStack.computeLength on each
     * value, so those two must agree on each entry's encoded size for every copy to fit.
     */
    public static byte[] constructL2SetDeviceStatus(int type, HashMap<Integer, byte[]> params) {
        int paramsLength = 0;
        for (Map.Entry<Integer, byte[]> entry : params.entrySet()) {
            paramsLength += BleStack.computeLength(entry.getValue());
        }

        // 6 is the 2 header bytes plus the 4-byte 0x0A type field, which is where the first
        // appended parameter goes.
        int index = 6;
        int retLength = paramsLength + 6;
        byte[] ret = new byte[retLength];
        MyLogger.ddLog(TAG).d("ret length: " + retLength);

        int cmdId = 0x91;
        byte[] header = constructL2Header(cmdId);
        MyLogger.ddLog(TAG).d("header: " + DingTextUtils.convertToHexStringWithSpace(header));

        System.arraycopy(header, 0, ret, 0, header.length);

        ret[2] = 0x0A;
        System.arraycopy(BytesUtilsBE.shortBytes(1), 0, ret, 3, 2);
        byte[] typeBytes = BytesUtilsBE.shortBytes1(type);
        System.arraycopy(typeBytes, 0, ret, 5, typeBytes.length);

        // A HashMap keeps no insertion order, so parameters go out in its iteration order; both
        // loops walk the same unchanged map and so see the same sequence of entries.
        for (Map.Entry<Integer, byte[]> entry : params.entrySet()) {
            byte[] l3data = BleStack.constructData(entry.getKey().intValue(), entry.getValue());
            System.arraycopy(l3data, 0, ret, index, l3data.length);
            index += l3data.length;
        }

        MyLogger.ddLog(TAG).d("constructL2SetDeviceStatus: " + DingTextUtils.convertToHexStringWithSpace(ret));

        return ret;
    }

    /**
     * 将收到的数据包装成BleCommand
     *
     * @param data
     */
    public static BleCommand parseCmd(BleCommand data) {

        // Reads the command id from the first byte of data.data and every field from offset 2 into
        // a map, then hands both to BleCommand.parseCommand to build the typed command.
        MyLogger.ddLog(TAG).d("StackL2 parseCmd");

        // Anything shorter than the two header bytes gives null instead of a command.
        if (null == data.data || 2 > data.data.length) {
            return null;
        }

        // The first header byte is masked to 0–255; the second header byte is never read, since
        // parsing starts at offset 2.
        int commandId = data.data[0] & 0xff;

        MyLogger.ddLog(TAG).d("cmdid:" + commandId);
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] l3d = data.data;
        byte[] temp;
        int index = 2;
        int length;
        int key;

        // A field cut short (a length running past the end, or a key without two length bytes)
        // throws inside the loop; the catch keeps every field read before it. A repeated key
        // overwrites the earlier value.
        try {
            //其中可能有多条指令,所以循环分析
            while (l3d.length - index > 0) {//将本条数据一次性解析完毕
                //取出键
                key = l3d[index] & 0xff;
                index++;

                //取出长度
                length = BytesUtilsBE.getShort(l3d[index], l3d[index + 1]);
                index += 2;

                //取出值
                temp = new byte[length];
                System.arraycopy(l3d, index, temp, 0, length);
                index += length;

                MyLogger.ddLog(TAG).d("parseCmd: key=" + key + " len=" + length + " value=" + DingTextUtils
                        .convertToHexStringWithSpace(temp));

                map.put(key, temp);
            }
        } catch (Exception e) {
            Log.w(TAG, "parse params error: " + e);
        }

        // parseCommand receives only the id, the map and seqId, so originData is copied onto the
        // result afterwards.
        BleCommand comObj = BleCommand.parseCommand(commandId, map, data.seqId);
        comObj.originData = data.originData;

        MyLogger.ddLog(TAG).d("comObj.type:" + comObj.msgType);

        return comObj;
    }

    /**
     * Reads two-byte ids wrapped in a 0x45 field: byte 0 must be 0x45, bytes 1–2 hold its length,
     * byte 3 an inner key and bytes 4–5 the inner length, and ids run from offset 6 to the end of
     * the array. Input under 2 bytes gives null; any other first key or fewer than 6 bytes gives
     * an empty list.
     */
    public static List<Integer> parsePwdIdList(byte[] data) {
        MyLogger.ddLog(TAG).d("StackL2 parsePwdIdList");

        if (null == data || 2 > data.length) {
            return null;
        }

        List<Integer> ret = new ArrayList<Integer>();
        int set_key = data[0] & 0xff;

        MyLogger.ddLog(TAG).d("setKey:" + set_key);

        // The copy into value is only logged; the id loop reads directly from data starting at
        // offset 6, so every byte after the inner length counts as part of the id list.
        if(set_key == 0x45 && data.length >= 6) {
            int set_len = BytesUtilsBE.getShort(data[1], data[2]);
            MyLogger.ddLog(TAG).d("setLen:" + set_len);
            int key = data[3];
            int len = BytesUtilsBE.getShort(data[4], data[5]);
            int pos = 6;
            byte[] value = new byte[len];
            System.arraycopy(data, pos, value, 0, len);
            MyLogger.ddLog(TAG).d("listValue:" + BytesUtilsBE.byte2HexStr(value));
            // Each id takes two bytes, so 8 bytes after offset 6 give four ids.
            while (data.length - pos > 0) {
                int pwd_id = BytesUtilsBE.getShort(data[pos], data[pos + 1]);
                MyLogger.ddLog(TAG).d("pwdId:" + pwd_id);
                ret.add(pwd_id);

                pos += 2;
            }
        }

        return ret;
    }

    /**
     * Follows the same layout and rules as parsePwdIdList: a 0x45 wrapper, an inner key and
     * length, then two-byte ids from offset 6 to the end; it also logs the whole input and the
     * inner length.
     */
    public static List<Integer> parseNFCIdList(byte[] data){
        MyLogger.ddLog(TAG).d("StackL2 parseNFCIdList");

        if (null == data || 2 > data.length) {
            return null;
        }

        List<Integer> ret = new ArrayList<Integer>();

        MyLogger.ddLog(TAG).d("parseNFCIdList data:"+BytesUtilsBE.byte2HexStr(data));

        int set_key = data[0] & 0xff;

        MyLogger.ddLog(TAG).d("setKey:" + set_key);

        if(set_key == 0x45 && data.length >= 6) {
            int set_len = BytesUtilsBE.getShort(data[1], data[2]);
            MyLogger.ddLog(TAG).d("setLen:" + set_len);
            int key = data[3];
            int len = BytesUtilsBE.getShort(data[4], data[5]);
            MyLogger.ddLog(TAG).d("listLen:" + len);
            int pos = 6;
            byte[] value = new byte[len];
            System.arraycopy(data, pos, value, 0, len);
            MyLogger.ddLog(TAG).d("listValue:" + BytesUtilsBE.byte2HexStr(value));
            while (data.length - pos > 0) {
                int pwd_id = BytesUtilsBE.getShort(data[pos], data[pos + 1]);
                MyLogger.ddLog(TAG).d("Id:" + pwd_id);
                ret.add(pwd_id);

                pos += 2;
            }
        }

        return ret;
    }

    /**
     * Decodes the whole array as consecutive fields from offset 0 with no header skipped, so the
     * byte logged as cmdid is also the first field's key. Returns null for fewer than 2 bytes; a
     * truncated field is caught and the map read so far is returned, and a repeated key keeps the
     * last value.
     */
    public static HashMap<Integer, byte[]> parseMap(byte[] data) {
        MyLogger.ddLog(TAG).d("StackL2 parseCmd");

        if (null == data || 2 > data.length) {
            return null;
        }

        int commandId = data[0] & 0xff;

        MyLogger.ddLog(TAG).d("cmdid:" + commandId);

        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] l3d = data;
        byte[] temp;
        int index = 0;
        int length;
        int key;

        try {
            //其中可能有多条指令,所以循环分析
            while (l3d.length - index > 0) {//将本条数据一次性解析完毕
                //取出键
                key = l3d[index] & 0xff;
                index++;

                //取出长度
                length = BytesUtilsBE.getShort(l3d[index], l3d[index + 1]);
                index += 2;

                //取出值
                temp = new byte[length];
                System.arraycopy(l3d, index, temp, 0, length);
                index += length;

                MyLogger.ddLog(TAG).d("parseCmd: key=" + key + " len=" + length + " value=" + DingTextUtils
                        .convertToHexStringWithSpace(temp));

                map.put(key, temp);
            }
        } catch (Exception e) {
            Log.w(TAG, "parse params error: " + e);
        }

        return map;
    }

    /**
     * Splits a flat run of fields into records: the first key seen opens the first map and each
     * later occurrence of that same key opens a new one. Keys 49, 6A, 4B, 49, 6A, 4B give two maps
     * of three entries each. A repeated non-first key overwrites within its record, and a
     * truncated tail is dropped by the catch while earlier records are kept.
     */
    public static List<Map<Integer, byte[]>> parseSet2List(byte[] data) {
        MyLogger.ddLog(TAG).d("StackL2 parseSet2List");

        if (null == data || 2 > data.length) {
            return null;
        }

        List<Map<Integer, byte[]>> list = new ArrayList<>();
        Map<Integer, byte[]> map = null;

        byte[] temp;
        int index = 0;
        int length;
        int key;
        Integer first_key = null;

        try {
            while (data.length - index > 0) {
                //取出键
                key = data[index] & 0xff;
                index++;

                // 第一个 key 再次出现时开始新的一条记录
                if(null == first_key || first_key.intValue() == key) {
                    first_key = key;
                    map = new HashMap<>();
                    list.add(map);
                }

                //取出长度
                length = BytesUtilsBE.getShort(data[index], data[index + 1]);
                index += 2;

                //取出值
                temp = new byte[length];
                System.arraycopy(data, index, temp, 0, length);
                index += length;

                MyLogger.ddLog(TAG).d("parseCmd: key=" + key + " len=" + length + " value=" + DingTextUtils
                        .convertToHexStringWithSpace(temp));

                map.put(key, temp);
            }
        } catch (Exception e) {
            Log.w(TAG, "parse params error: " + e);
        }

        return list;
    }

    /**
     * 解析 key(1字节) + 长度(2字节) + 值 格式的数据，
     * 重复的 key 只保留第一个，超出数据长度的值被跳过
     */
    public static HashMap<Integer, byte[]> parseMap2(byte[] data) {
        MyLogger.ddLog(TAG).d("StackL2 parseMap2");

        if (null == data || 2 > data.length) {
            return null;
        }

        byte cmdByte = data[0];

        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] temp;
        int index = 0;
        int length;
        int key;

        // A key in the last one or two bytes has no complete length; reading it throws, and the
        // catch returns the fields parsed before it.
        try {
            //其中可能有多条指令,所以循环分析
            while (data.length - index > 0) {//将本条数据一次性解析完毕
                //取出键
                key = data[index] & 0xff;
                index++;

                //取出长度
                length = BytesUtilsBE.getShort(data[index], data[index + 1]);
                index += 2;

                //取出值
                temp = new byte[length];
                // An overlong value is skipped by moving index past it, which puts index beyond
                // data.length and ends the loop, so nothing after such a field is read. Callers
                // rely on this to pass a window that ends partway into the next record.
                if(index + length <= data.length) {
                    System.arraycopy(data, index, temp, 0, length);
                    index += length;

                    MyLogger.ddLog(TAG).d("parseCmd: key=" + Integer.toHexString(key) + " len=" + length + " value=" + DingTextUtils
                            .convertToHexStringWithSpace(temp));

                    if(!map.containsKey(key)) {
                        map.put(key, temp);
                    }
                } else {
                    index += length;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "parse params error: " + e);
        }

        return map;
    }

    /**
     * @param pwdBytes:get_all_pwd返回的数据
     * @return
     */
    public static ArrayList<LockPasswordInfo> parsePwdList(byte[] pwdBytes) {
        MyLogger.ddLog(TAG).d("stack2 pwdBytes byte:" + BytesUtilsBE.byte2HexStr(pwdBytes));
        if (null == pwdBytes || 2 > pwdBytes.length) {
            return null;
        }
        ArrayList<LockPasswordInfo> lockPasswordInfos = new ArrayList<LockPasswordInfo>();
        // Unwraps three levels: the outer fields, the value under 0x45 parsed again as fields, and
        // the value under 0x48 split into one map per password by parseSet2List.
        HashMap<Integer, byte[]> pwdBytesMap = parseMap(pwdBytes);
        HashMap<Integer, byte[]> paramsMap = parseMap(pwdBytesMap.get(0x45));
        byte[] setBytes = paramsMap.get(0x48);
        List<Map<Integer, byte[]>> list = parseSet2List(setBytes);
        for (Map<Integer, byte[]> map : list) {
            LockPasswordInfo lockPasswordInfo = new LockPasswordInfo();

            // id
            byte[] idBytes = map.get(0x49);
            MyLogger.ddLog(TAG).d("stack2 parsePwdList id = " + BytesUtilsBE.getShort(idBytes[0], idBytes[1]));
            lockPasswordInfo.setId(BytesUtilsBE.getShort(idBytes[0], idBytes[1]));

            // 0xDC is optional and only its first byte is stored, unsigned.
            if (map.containsKey(0xDC)) {
                byte[] back_rent_remind = map.get(0xDC);
                int remind = back_rent_remind[0] & 0xFF;
                lockPasswordInfo.setBack_rent_remind(remind);
                MyLogger.ddLog(TAG).e("stack2 parsePwdList extend permission = " + remind);
            }

            byte[] pwdStatusBytes = map.get(0x6A);
            int pwdStatus = pwdStatusBytes[0] & 0xff;
            lockPasswordInfo.setPwd_state(pwdStatus);
            MyLogger.ddLog(TAG).e("stack2 parsePwdList Pwd_state = " + pwdStatus);

            byte[] pwdIsDefaultBytes = map.get(0x4A);
            int pwdIsDefault = pwdIsDefaultBytes[0] & 0xff;
            lockPasswordInfo.setIs_default(pwdIsDefault);
            MyLogger.ddLog(TAG).e("stack2 parsePwdList is_default = " + pwdIsDefault);
            //  权限
            HashMap<Integer, byte[]> perMap = parseMap(map.get(0x4B));

            YDPermission perInfo = new YDPermission();

            // Permission data is its own nested field run under 0x4B; its 0x4C status decides
            // whether a time window follows.
            byte[] statusBytes = perMap.get(0x4C);
            int status = statusBytes[0] & 0xff;
            perInfo.setStatus(status);
            MyLogger.ddLog(TAG).e("stack2 parsePwdList setStatus = " + perInfo.getStatus());

            // Only status 2 carries begin and end under 0x4D and 0x4E, six bytes each, decoded by
            // parseTime; for any other status begin, end and permission_state are left unset here.
            if (status == 2) {
                byte[] beginArray = perMap.get(0x4D);
                String begin = parseTime(beginArray);
                MyLogger.ddLog(TAG).d("pwd beginTime is: " + begin);
                // Begin and end are stored as DingUtils.dateToTime returns them, without the ×1000
                // that parseNFCList and parseFpList apply.
                perInfo.setBegin(Long.valueOf(DingUtils.dateToTime(begin)));

                byte[] endArray = perMap.get(0x4E);
                String end = parseTime(endArray);
                MyLogger.ddLog(TAG).d("pwd endTime is: " + end);
                perInfo.setEnd(Long.valueOf(DingUtils.dateToTime(end)));

                // 判断权限是否过期
                String dateString = end;
                String pattern = "yyyyMMddHHmmss";
                long endTimeStamp = DingUtils.date2TimeStamp(dateString, pattern);
                long nowTimeStamp = System.currentTimeMillis() / 1000;
                // The end time from date2TimeStamp is compared with the current time in whole
                // seconds; an end equal to now fails the strict check and gives state 2.
                if (endTimeStamp > nowTimeStamp) {
                    lockPasswordInfo.setPermission_state(1);
                } else {
                    //密码也没有删除，只是过期了，或者设置状态
                    lockPasswordInfo.setPermission_state(2);
                }
            }

            lockPasswordInfo.setPermission(perInfo);
            lockPasswordInfos.add(lockPasswordInfo);

        }
        return lockPasswordInfos;
    }

    /**
     * @param pwdBytes:get_all_pwd返回的数据
     * @return
     */
    public static ArrayList<LockNFCInfo> parseNFCList(byte[] pwdBytes) {
        MyLogger.ddLog(TAG).d("stack2 parseNFCList byte:" + BytesUtilsBE.byte2HexStr(pwdBytes));
        if (null == pwdBytes || 2 > pwdBytes.length) {
            return null;
        }
        ArrayList<LockNFCInfo> lockNFCInfos = new ArrayList<LockNFCInfo>();
        // Same three-level unwrap as parsePwdList, but the per-card records sit under 0x5C.
        HashMap<Integer, byte[]> pwdBytesMap = parseMap(pwdBytes);
        HashMap<Integer, byte[]> paramsMap = parseMap(pwdBytesMap.get(0x45));
        byte[] setBytes = paramsMap.get(0x5C);
        List<Map<Integer, byte[]>> list = parseSet2List(setBytes);
        for (Map<Integer, byte[]> map : list) {
            LockNFCInfo lockNFCInfo = new LockNFCInfo();

            // id
            byte[] idBytes = map.get(0x49);
            MyLogger.ddLog(TAG).d("stack2 parseNFCList id = " + BytesUtilsBE.getShort(idBytes[0], idBytes[1]));
            lockNFCInfo.setId(BytesUtilsBE.getShort(idBytes[0], idBytes[1]));

            if (map.containsKey(0xDC)) {
                byte[] back_rent_remind = map.get(0xDC);
                int remind = back_rent_remind[0] & 0xFF;
                lockNFCInfo.setBack_rent_remind(remind);
                MyLogger.ddLog(TAG).e("stack2 parseNFCList extend permission = " + remind);
            }

            byte[] pwdStatusBytes = map.get(0x6A);
            int pwdStatus = pwdStatusBytes[0] & 0xff;

            // The raw 0x6A value is remapped: 1 becomes status 2 and 2 becomes status 5; any other
            // value leaves the status unset here.
            if (pwdStatus == 1) {
                lockNFCInfo.setStatus(2);
            } else if (pwdStatus == 2) {
                lockNFCInfo.setStatus(5);
            }
            MyLogger.ddLog(TAG).e("stack2 parseNFCList nfc_state = " + pwdStatus);


            //  权限
            HashMap<Integer, byte[]> perMap = parseMap(map.get(0x4B));

            YDPermission perInfo = new YDPermission();

            //  获取状态
            byte[] statusBytes = perMap.get(0x4C);
            int status = statusBytes[0] & 0xff;
            perInfo.setStatus(status);
            MyLogger.ddLog(TAG).e("stack2 parseNFCList \u5bc6\u7801\u3001\u84dd\u7259\u5bc6\u94a5\u3001\u6307\u7eb9\u3001NFC\u7684\u72b6\u6001\u5b57" + (perMap.get(0x4C)[0] & 0xff));

            if (status == 2) {
                byte[] beginArray = perMap.get(0x4D);
                MyLogger.ddLog(TAG).d("stack2 parseNFCList beginTime origin is: " + BytesUtilsBE.byte2HexStr(beginArray));
                String begin = parseTime(beginArray);
                MyLogger.ddLog(TAG).d("stack2 parseNFCList beginTime is: " + begin);
                // Both begin and end are multiplied by 1000 after dateToTime, unlike parsePwdList.
                perInfo.setBegin(Long.valueOf(DingUtils.dateToTime(begin)) * 1000);

                byte[] endArray = perMap.get(0x4E);
                String end = parseTime(endArray);
                MyLogger.ddLog(TAG).d("stack2 parseNFCList endTime is: " + end);
                perInfo.setEnd(Long.valueOf(DingUtils.dateToTime(end)) * 1000);

                // Same expiry rule as parsePwdList: state 1 only while the end is strictly after
                // now in seconds, otherwise 2.
                String dateString = end;
                String pattern = "yyyyMMddHHmmss";
                long endTimeStamp = DingUtils.date2TimeStamp(dateString, pattern);
                long nowTimeStamp = System.currentTimeMillis() / 1000;
                if (endTimeStamp > nowTimeStamp) {
                    lockNFCInfo.setPermission_state(1);
                } else {
                    //nfc也没有删除，只是过期了，或者设置状态
                    lockNFCInfo.setPermission_state(2);
                }
                MyLogger.ddLog(TAG).d("stack2 parseNFCList dingPermission is: " + perInfo);
            }

            lockNFCInfo.setPermission(perInfo);
            MyLogger.ddLog(TAG).e("stack2 parseNFCList add lockNFCInfo = " + lockNFCInfo);

            lockNFCInfos.add(lockNFCInfo);

        }
        return lockNFCInfos;
    }

    /**
     * @param pwdBytes
     * @return
     */
    public static ArrayList<OpenDoorHistoryInfo> parseHistoryList(byte[] pwdBytes) {
        MyLogger.ddLog(TAG).d("stack2 PwdHistoryBytes byte:" + BytesUtilsBE.byte2HexStr(pwdBytes));
        if (null == pwdBytes || 2 > pwdBytes.length) {
            return null;
        }
        // Entries sit under 0x72 as fixed 22-byte blocks: 0x75 (1 + 2 + 1 = 4 bytes), 0x74 (4),
        // 0x76 (1 + 2 + 2 = 5) and 0x80 (1 + 2 + 6 = 9) add up to 22. Without 0x72 the result is
        // null.
        HashMap<Integer, byte[]> pwdBytesMap = parseMap(pwdBytes);
        byte[] setData = pwdBytesMap.get(0x72);
        if (null == setData) {
            return null;
        }
        int pos = 0;

        ArrayList<OpenDoorHistoryInfo> openDoorHistoryInfos = new ArrayList<OpenDoorHistoryInfo>();

        // A 50-byte run gives chunks at 0, 22 and 44; the last holds only 6 bytes because copyLen
        // stops at the end, and pos then moves past the end, ending the loop.
        while (setData.length - pos > 0) {
            //取出值
            int copyLen = Math.min(22, setData.length - pos);
            byte[] temp = new byte[copyLen];
            System.arraycopy(setData, pos, temp, 0, copyLen);
            pos += 22;

            OpenDoorHistoryInfo historyInfo = new OpenDoorHistoryInfo();
            // A chunk under 2 bytes makes parseMap return null, yet an empty OpenDoorHistoryInfo
            // is still added to the list.
            HashMap<Integer, byte[]> oneBytesMap = parseMap(temp);
            if (null != oneBytesMap) {

                //根据key区分
                if (oneBytesMap.containsKey(0x75)) {
                    byte[] value = oneBytesMap.get(0x75);
                    if (null != value && value.length > 0) {
                        historyInfo.setEventid(value[0] & 0xff);
                        MyLogger.ddLog(TAG).d("Eventid:" + historyInfo.getEventid());
                    }
                }
                if (oneBytesMap.containsKey(0x74)) {
                    byte[] value = oneBytesMap.get(0x74);
                    if (null != value && value.length > 0) {
                        historyInfo.setSource(value[0] & 0xff);
                    }
                }
                if (oneBytesMap.containsKey(0x76)) {
                    byte[] value = oneBytesMap.get(0x76);
                    if (null != value && value.length > 0) {
                        historyInfo.setSourceid(BytesUtilsBE.getShort(value[0], value[1]));
                    }
                }
                if (oneBytesMap.containsKey(0x80)) {
                    byte[] value = oneBytesMap.get(0x80);
                    if (null != value && value.length > 0) {
                        // The six time bytes become a yyyyMMddHHmmss string via parseTime and then
                        // a number via DingUtils.date2TimeStamp with the same pattern.
                        String time = parseTime(value);
                        String pattern = "yyyyMMddHHmmss";
                        long timeStamp = DingUtils.date2TimeStamp(time, pattern);
                        MyLogger.ddLog(TAG).d("---time:" + timeStamp);

                        historyInfo.setTime(timeStamp);
                    }
                }
            }

            openDoorHistoryInfos.add(historyInfo);
        }
        return openDoorHistoryInfos;
    }

    /**
     * 处理只有一次set value的情况
     * @param pwdBytes
     * @return
     */
    public static ArrayList<OpenDoorHistoryInfo> parseHistoryList2(byte[] pwdBytes) {
        MyLogger.ddLog(TAG).d("stack2 PwdHistoryBytes byte:" + BytesUtilsBE.byte2HexStr(pwdBytes));
        if (null == pwdBytes || 2 > pwdBytes.length) {
            return null;
        }

        // Handles a 0x72 run that can mix 22-byte entries with 19-byte entries of three fields:
        // 0x75 (4 bytes), 0xCA taking the remaining 6 bytes, and 0x80 (9 bytes).
        HashMap<Integer, byte[]> pwdBytesMap = parseMap(pwdBytes);
        byte[] setData = pwdBytesMap.get(0x72);
        MyLogger.ddLog(TAG).d("stack2 PwdHistoryBytes setData:" + BytesUtilsBE.byte2HexStr(setData));
        if(null == setData) {
            return null;
        }

        ArrayList<OpenDoorHistoryInfo> openDoorHistoryInfos = new ArrayList<OpenDoorHistoryInfo>();

        int pos = 0;
        int step = 22;
        while (setData.length - pos > 0) {
            //取出值
            byte[] temp;

            // A full 22-byte window is taken whenever that many bytes remain; otherwise at most 19
            // bytes, so a short tail is read as a short entry.
            if (pos + step <= setData.length) {
                temp = new byte[22];

                System.arraycopy(setData, pos, temp, 0, 22);
            } else {
                temp = new byte[Math.min(19, setData.length - pos)];
                System.arraycopy(setData, pos, temp, 0, temp.length);
            }

            OpenDoorHistoryInfo historyInfo = new OpenDoorHistoryInfo();
            // parseMap2 lets a 22-byte window over a 19-byte entry still parse: the 3 extra bytes
            // are the next entry's key and length, whose value runs past the window and is
            // skipped, and since duplicate keys keep the first value the map still holds only the
            // short entry's fields.
            HashMap<Integer, byte[]> oneBytesMap = parseMap2(temp);
            if (null != oneBytesMap) {

                // Entries are told apart by field count: exactly three keys means the short form
                // and pos moves 19, so the next window starts at the bytes this one spilled into;
                // any other count is treated as a 22-byte entry.
                if (oneBytesMap.size() == 3) {//key较少的记录，长度为19
                    //根据key区分
                    if (oneBytesMap.containsKey(0x75)) {
                        byte[] value = oneBytesMap.get(0x75);
                        if (null != value && value.length > 0) {
                            historyInfo.setEventid(value[0] & 0xff);
                            MyLogger.ddLog(TAG).d("Eventid:" + historyInfo.getEventid());
                        }
                    }

                    if (oneBytesMap.containsKey(0xCA)) {
                        byte[] value = oneBytesMap.get(0xCA);
                        if (null != value && value.length > 0) {
                            //门锁激活流
                            String doorStream = BytesUtilsBE.bytes2HexString(value);
                            historyInfo.setDoor_stream(doorStream);
                            MyLogger.ddLog(TAG).d("Door_stream :" + historyInfo.getDoor_stream());
                        }
                    }

                    if (oneBytesMap.containsKey(0x80)) {
                        byte[] value = oneBytesMap.get(0x80);
                        if (null != value && value.length > 0) {
                            String time = parseTime(value);
                            String pattern = "yyyyMMddHHmmss";
                            long timeStamp = DingUtils.date2TimeStamp(time, pattern);
                            MyLogger.ddLog(TAG).d("---time:" + timeStamp);

                            historyInfo.setTime(timeStamp);
                        }
                    }
                    pos += 19;
                } else {
                    //根据key区分
                    if (oneBytesMap.containsKey(0x75)) {
                        byte[] value = oneBytesMap.get(0x75);
                        if (null != value && value.length > 0) {
                            historyInfo.setEventid(value[0] & 0xff);
                            MyLogger.ddLog(TAG).d("Eventid:" + historyInfo.getEventid());
                        }
                    }
                    if (oneBytesMap.containsKey(0x74)) {
                        byte[] value = oneBytesMap.get(0x74);
                        if (null != value && value.length > 0) {
                            historyInfo.setSource(value[0] & 0xff);
                            MyLogger.ddLog(TAG).d("Source" + historyInfo.getSource());
                        }
                    }
                    if (oneBytesMap.containsKey(0x76)) {
                        byte[] value = oneBytesMap.get(0x76);
                        if (null != value && value.length > 0) {
                            historyInfo.setSourceid(BytesUtilsBE.getShort(value[0], value[1]));
                            MyLogger.ddLog(TAG).d("SourceId" + historyInfo.getSourceid());
                        }
                    }
                    if (oneBytesMap.containsKey(0x80)) {
                        byte[] value = oneBytesMap.get(0x80);
                        if (null != value && value.length > 0) {
                            String time = parseTime(value);
                            String pattern = "yyyyMMddHHmmss";
                            long timeStamp = DingUtils.date2TimeStamp(time, pattern);
                            MyLogger.ddLog(TAG).d("---time:" + timeStamp);

                            historyInfo.setTime(timeStamp);
                            MyLogger.ddLog(TAG).d("UTC_Time" + historyInfo.getTime());
                        }
                    }
                    pos += step;
                }
            }
            openDoorHistoryInfos.add(historyInfo);
        }
        return openDoorHistoryInfos;
    }

    /**
     * 处理只有一次set value的情况
     *
     * @param warnDataBytes
     * @return
     */
    public static ArrayList<WarnHistoryInfo> parseWarnHistoryList2(byte[] warnDataBytes) {

        MyLogger.ddLog(TAG).d("stack2 parseWarnHistoryList2 byte:" + BytesUtilsBE.byte2HexStr(warnDataBytes));

        if (null == warnDataBytes || 2 > warnDataBytes.length) {
            return null;
        }

        HashMap<Integer, byte[]> pwdBytesMap = parseMap(warnDataBytes);
        // Warnings sit under 0x9F as fixed 13-byte entries: 0x75 (1 + 2 + 1 = 4) plus 0x80 (1 + 2
        // + 6 = 9).
        byte[] warnData = pwdBytesMap.get(0x9F);
        MyLogger.ddLog(TAG).d("stack2 parseWarnHistoryList2 warnData:" + BytesUtilsBE.byte2HexStr(warnData));
        if(null == warnData) {
            return null;
        }

        ArrayList<WarnHistoryInfo> warnHistoryList = new ArrayList<WarnHistoryInfo>();

        int pos = 0;
        int step = 13;
        while (warnData.length - pos > 0) {
            //取出值
            byte[] temp = null;

            // Every window is a full 13 bytes, so the run must be a whole multiple of 13; a
            // shorter tail makes System.arraycopy throw, and nothing here catches it.
            temp = new byte[step];
            System.arraycopy(warnData, pos, temp, 0, step);

            WarnHistoryInfo warnHistoryInfo = new WarnHistoryInfo();
            HashMap<Integer, byte[]> oneBytesMap = parseMap2(temp);
            if (null != oneBytesMap) {

                //根据key区分
                if (oneBytesMap.containsKey(0x75)) {
                    byte[] value = oneBytesMap.get(0x75);
                    if (null != value && value.length > 0) {
                        warnHistoryInfo.setEventid(value[0] & 0xff);
                        MyLogger.ddLog(TAG).d("parseWarnHistoryList2 Eventid:" + warnHistoryInfo.getEventid());
                    }
                }

                if (oneBytesMap.containsKey(0x80)) {
                    byte[] value = oneBytesMap.get(0x80);
                    if (null != value && value.length > 0) {
                        String time = parseTime(value);
                        String pattern = "yyyyMMddHHmmss";
                        long timeStamp = DingUtils.date2TimeStamp(time, pattern);
                        MyLogger.ddLog(TAG).d("parseWarnHistoryList2 ---time:" + timeStamp);

                        warnHistoryInfo.setTime(timeStamp);
                        MyLogger.ddLog(TAG).d("parseWarnHistoryList2 UTC_Time" + warnHistoryInfo.getTime());
                    }
                }

                // pos advances only inside the null check, but a 13-byte window always gives
                // parseMap2 enough input for a map, so every pass moves on by 13.
                pos += step;
            }

            warnHistoryList.add(warnHistoryInfo);
        }

        return warnHistoryList;
    }

    /**
     * Pads data with zeros to a multiple of 32 bytes, encrypts the text of salt followed by the
     * decimal timestamp with AESUtil.encryptEbc under aesKey, and XORs every 32-byte block with
     * the first 32 bytes of that output. The result is trimmed back to the original length and
     * mapped by BleStack.originalDataToMap. Returns null for fewer than 2 bytes, and an empty map
     * when any step throws, since the exception is only printed.
     */
    public static HashMap<Integer, byte[]> decryptData(byte[] data, String salt, long timestamp, String aesKey) {
        MyLogger.ddLog(TAG).d("StackL2 decryptData");

        if (null == data || 2 > data.length) {
            return null;
        }

        // Rounds up to whole 32-byte blocks: 40 bytes give (39 / 32 + 1) × 32 = 64, while exactly
        // 32 bytes stay 32.
        int len = (data.length - 1) / 0x20 + 1;

        len *= 0x20;

        byte[] afterData = new byte[len];

        for(int i=0; i < len; i ++) {
            afterData[i] = 0;
        }

        System.arraycopy(data, 0, afterData, 0, data.length);

        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] ret = new byte[0];

        String key = salt + timestamp;
        int offset = 0;

        try {
            byte[] aes_encrypted_key = AESUtil.encryptEbc(aesKey, key.getBytes());

            MyLogger.ddLog(TAG).d("data:" + DingTextUtils.convertToHexStringWithSpace(data));

            // The same first 32 bytes of the AES output are applied to every block, so encryptEbc
            // must return at least 32 bytes or indexing throws and the catch leaves the map empty.
            for (int i = 0; i < len/0x20; i ++) {
                MyLogger.ddLog(TAG).d("i:" + i);
                MyLogger.ddLog(TAG).d("offset:" + offset);

                // 异或运算
                for(int j = 0; j < 0x20; j ++) {
                    afterData[j + offset] = (byte)(afterData[j + offset] ^ aes_encrypted_key[j]);
                }

                if (null != aes_encrypted_key) {
                    offset += 0x20;
                }
            }

            MyLogger.ddLog(TAG).d("ret byte:" + BytesUtilsBE.byte2HexStr(ret));

            // The padding only lets the loop cover whole blocks; copying back data.length bytes
            // drops it before mapping.
            int decrypted_data_len = data.length;

            byte[] decrypted_data = new byte[decrypted_data_len];

            System.arraycopy(afterData, 0, decrypted_data, 0, decrypted_data_len);

            map.putAll(BleStack.originalDataToMap(decrypted_data));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Same scheme as decryptData but with 16-byte blocks and a key derived from salt alone, with
     * no timestamp; 20 bytes round up to 32, and both blocks are XORed with the same 16 output
     * bytes.
     */
    public static HashMap<Integer, byte[]> decryptDataNewProtocol(byte[] data, String aesKey, String salt) {
        MyLogger.ddLog(TAG).d("StackL2 decryptData");

        if (null == data || 2 > data.length) {
            return null;
        }

        int len = (data.length - 1) / 0x10 + 1;

        len *= 0x10;

        byte[] afterData = new byte[len];

        for(int i=0; i < len; i ++) {
            afterData[i] = 0;
        }

        System.arraycopy(data, 0, afterData, 0, data.length);

        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] ret = new byte[0];

        int offset = 0;

        try {
            // The AES input is salt.getBytes() only, so the XOR block depends solely on aesKey and
            // salt.
            byte[] aes_encrypted_key = AESUtil.encryptEbc(aesKey, salt.getBytes());

            MyLogger.ddLog(TAG).d("data:" + DingTextUtils.convertToHexStringWithSpace(data));

            for (int i = 0; i < len/0x10; i ++) {
                MyLogger.ddLog(TAG).d("i=" + i + " offset=" + offset);

                // 异或运算
                for(int j = 0; j < 0x10; j ++) {
                    afterData[j + offset] = (byte)(afterData[j + offset] ^ aes_encrypted_key[j]);
                }

                if (null != aes_encrypted_key) {
                    offset += 0x10;
                }
            }

            MyLogger.ddLog(TAG).d("ret byte:" + BytesUtilsBE.byte2HexStr(ret));

            int decrypted_data_len = data.length;

            byte[] decrypted_data = new byte[decrypted_data_len];

            System.arraycopy(afterData, 0, decrypted_data, 0, decrypted_data_len);

            map.putAll(BleStack.originalDataToMap(decrypted_data));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Same three-level unwrap as parsePwdList, with records under 0xb1 that must carry 0x49, 0x6A
     * and 0x4B. The raw 0x6A value is remapped 1 to 2 and 2 to 5, other values leave fp_state
     * unset; begin and end are scaled by 1000, and no permission_state is computed.
     */
    public static ArrayList<FingerPrintInfo> parseFpList(byte[] fpBytes) {
        MyLogger.ddLog(TAG).d("parseFpList stack2 pwdBytes byte:" + BytesUtilsBE.byte2HexStr(fpBytes));
        if (null == fpBytes || 2 > fpBytes.length) {
            return null;
        }

        ArrayList<FingerPrintInfo> fpInfos = new ArrayList<FingerPrintInfo>();
        HashMap<Integer, byte[]> fpBytesMap = parseMap(fpBytes);
        HashMap<Integer, byte[]> paramsMap = parseMap(fpBytesMap.get(0x45));
        byte[] setBytes = paramsMap.get(0xb1);
        List<Map<Integer, byte[]>> list = parseSet2List(setBytes);
        for (Map<Integer, byte[]> map : list) {
            FingerPrintInfo fpInfo = new FingerPrintInfo();

            // id
            byte[] idBytes = map.get(0x49);
            MyLogger.ddLog(TAG).d("stack2 parseFpList id = " + BytesUtilsBE.getShort(idBytes[0], idBytes[1]));
            fpInfo.setId(BytesUtilsBE.getShort(idBytes[0], idBytes[1]));

            if (map.containsKey(0xDC)) {
                byte[] back_rent_remind = map.get(0xDC);
                int remind = back_rent_remind[0] & 0xFF;
                fpInfo.setBack_rent_remind(remind);
                MyLogger.ddLog(TAG).e("stack2 parseFpList extend permission = " + remind);
            }

            byte[] fpStatusBytes = map.get(0x6A);
            int fpStatus = fpStatusBytes[0] & 0xff;

            if (fpStatus == 1) {
                fpInfo.setFp_state(2);
            } else if (fpStatus == 2) {
                fpInfo.setFp_state(5);
            }
            MyLogger.ddLog(TAG).e("stack2 parseFpList nfc_state = " + fpStatus);


            //  权限
            HashMap<Integer, byte[]> perMap = parseMap(map.get(0x4B));

            YDPermission perInfo = new YDPermission();

            //  获取状态
            byte[] statusBytes = perMap.get(0x4C);
            int status = statusBytes[0] & 0xff;
            perInfo.setStatus(status);
            MyLogger.ddLog(TAG).d("stack2 parseFpList setStatus: " + perInfo.getStatus());
            if (status == 2) {
                byte[] beginArray = perMap.get(0x4D);
                String begin = parseTime(beginArray);
                MyLogger.ddLog(TAG).d("stack2 parseFpList beginTime is: " + begin);
                perInfo.setBegin(Long.valueOf(DingUtils.dateToTime(begin)) * 1000);

                byte[] endArray = perMap.get(0x4E);
                String end = parseTime(endArray);
                MyLogger.ddLog(TAG).d("stack2 parseFpList endTime is: " + end);
                perInfo.setEnd(Long.valueOf(DingUtils.dateToTime(end)) * 1000);
            }
            fpInfo.setPermission(perInfo);
            fpInfos.add(fpInfo);

        }
        return fpInfos;
    }

    // 6 字节: 年(减2000)、月、日、时、分、秒 -> yyyyMMddHHmmss
    private static String parseTime(byte[] endArray) {
        // Needs at least six bytes. The year byte is added to 2000, and each later field below 10
        // gets a leading zero, so month 3 becomes "03" and the usual result is 14 characters
        // matching the yyyyMMddHHmmss pattern the callers pass to DingUtils.
        int year = endArray[0] & 0xff;
        int month = endArray[1] & 0xff;
        int day = endArray[2] & 0xff;
        int hour = endArray[3] & 0xff;
        int minute = endArray[4] & 0xff;
        int second = endArray[5] & 0xff;

        StringBuilder builder = new StringBuilder();
        builder.append(year + 2000);
        if (month < 10)
            builder.append("0");
        builder.append(month);

        if (day < 10)
            builder.append("0");
        builder.append(day);
        if (hour < 10)
            builder.append("0");
        builder.append(hour);

        if (minute < 10)
            builder.append("0");
        builder.append(minute);

        if (second < 10)
            builder.append("0");
        builder.append(second);

        return builder.toString();
    }

    //解析事件日志
    public static LockEventInfo parseLockEvent(byte[] singleEventBytes) {

        MyLogger.ddLog(TAG).d("stack2 parseLockEvent byte:" + BytesUtilsBE.byte2HexStr(singleEventBytes));
        if (null == singleEventBytes || 2 > singleEventBytes.length) {
            return null;
        }
        LockEventInfo lockEventInfo = new LockEventInfo();

        // The event is a nested field run under 0x7A, parsed again with parseMap2; 0x75 and 0x74
        // are only logged, while 0x76 sets sourceid and 0x80 sets time. The object is returned
        // even when none of these keys is present.
        HashMap<Integer, byte[]> oneBytesMap = parseMap2(singleEventBytes);
        if (null != oneBytesMap) {
            //根据key区分
            if (oneBytesMap.containsKey(0x7A)) {
                byte[] value = oneBytesMap.get(0x7A);
                if (null != value) {
                    HashMap<Integer, byte[]> logHashMap = parseMap2(value);
                    if (null != logHashMap) {
                        if (logHashMap.containsKey(0x75)) {
                            byte[] logObject = logHashMap.get(0x75);
                            if (null != logObject && logObject.length > 0) {
                                MyLogger.ddLog(TAG).d("Eventid:" + (logObject[0] & 0xff));
                            }
                        }
                        if (logHashMap.containsKey(0x74)) {
                            byte[] logObject = logHashMap.get(0x74);
                            if (null != logObject && logObject.length > 0) {
                                MyLogger.ddLog(TAG).d("Source:" + (logObject[0] & 0xff));
                            }
                        }

                        if (logHashMap.containsKey(0x76)) {
                            byte[] sourceArray = logHashMap.get(0x76);
                            if (null != sourceArray && sourceArray.length > 0) {
                                int sourceid = BytesUtilsBE.getShort(sourceArray[0], sourceArray[1]);
                                lockEventInfo.setSourceid(sourceid);
                                MyLogger.ddLog(TAG).d("SourceId" + lockEventInfo.getSourceid());
                            }
                        }
                        if (logHashMap.containsKey(0x80)) {
                            byte[] logObject = logHashMap.get(0x80);
                            if (null != logObject && logObject.length > 0) {
                                String time = parseTime(logObject);
                                long timeStamp = DingUtils.date2TimeStamp(time, "yyyyMMddHHmmss");
                                MyLogger.ddLog(TAG).d("---time:" + timeStamp);

                                // Unlike the history parsers, the value from date2TimeStamp is
                                // divided by 1000 before being stored.
                                lockEventInfo.setTime(timeStamp / 1000);
                                MyLogger.ddLog(TAG).d("UTC_Time" + lockEventInfo.getTime());
                            }
                        }
                    }
                }
            }
        }

        return lockEventInfo;
    }

    /**
     * Fills NBInfo from a fixed-offset block and an optional one-byte value. In imeiBytes, byte 0
     * is nbType, bytes 1–15 the IMEI, 16–30 the IMSI and 31–50 the CID; each text field is set
     * only when the array is long enough, as an empty string when all its bytes are zero,
     * otherwise decoded in the platform default charset.
     */
    public static NBInfo parseNBInfo(byte[] imeiBytes, byte[] rssiBytes) {

        NBInfo nbInfo = new NBInfo();

        if (imeiBytes != null) {
            MyLogger.ddLog(TAG).d("parseNBInfo value: " + DingTextUtils.convertToHexStringWithSpace(imeiBytes));
            int index = 0;

            // nb type
            if(imeiBytes.length >= 1) {
                nbInfo.nbType = imeiBytes[index] & 0xFF;
                index++;
            }

            // IMEI
            if(imeiBytes.length >= 16) {
                boolean isEmpty = true;

                for(int i = index; i < index + 15; i ++) {
                    if (imeiBytes[i] != 0) {
                        isEmpty = false;
                        break;
                    }
                }

                if (isEmpty) {
                    nbInfo.nbIMEI = "";
                }
                else {
                    nbInfo.nbIMEI = new String(imeiBytes, index, 15);
                }

                index += 15;
            }

            // IMSI
            if(imeiBytes.length >= 36) {
                boolean isEmpty = true;

                for(int i = index; i < index + 15; i ++) {
                    if (imeiBytes[i] != 0) {
                        isEmpty = false;
                        break;
                    }
                }

                if (isEmpty) {
                    nbInfo.nbIMSI = "";
                }
                else {
                    nbInfo.nbIMSI = new String(imeiBytes, index, 15);
                }

                index += 15;
            }

            // CID
            if(imeiBytes.length >= 51) {
                boolean isEmpty = true;

                for(int i = index; i < index + 20; i ++) {
                    if (imeiBytes[i] != 0) {
                        isEmpty = false;
                        break;
                    }
                }

                if (isEmpty) {
                    nbInfo.nbCID = "";
                }
                else {
                    nbInfo.nbCID = new String(imeiBytes, index, 20);
                }
            }
        }

        // rssiBytes is handled apart from imeiBytes: its first byte is stored unsigned (0–255)
        // even when imeiBytes is null.
        if(rssiBytes != null && rssiBytes.length > 0) {
            MyLogger.ddLog(TAG).d("parseNBInfo rssiData: " + DingTextUtils.convertToHexStringWithSpace(rssiBytes));
            nbInfo.nbRSSI = rssiBytes[0] & 0xFF;
        }

        return nbInfo;
    }

    /**
     * Reads optional settings from a single field run; each present field is applied only when its
     * value is long enough. Input under 2 bytes makes parseMap return null, and a LockConfigInfo
     * with none of these fields set is returned.
     */
    public static LockConfigInfo parseLockConfigInfo(byte[] configBytes) {
        MyLogger.ddLog(TAG).d("parseLockConfigInfo value: " + DingTextUtils.convertToHexStringWithSpace(configBytes));
        LockConfigInfo configInfo = new LockConfigInfo();

        HashMap<Integer, byte[]> map = parseMap(configBytes);
        if(map != null) {
            if(map.containsKey(0xD0)) {
                byte[] authOverDue = map.get(0xD0);

                MyLogger.ddLog(TAG).d("parseLockConfigInfo AUTHOR_OVER_DUE: " + DingTextUtils.convertToHexStringWithSpace(authOverDue));

                if(authOverDue != null && authOverDue.length > 0) {
                    configInfo.authOverDueEnable = authOverDue[0] & 0xFF;
                }
            }

            if(map.containsKey(0xD1)) {
                byte[] authComeDue = map.get(0xD1);

                MyLogger.ddLog(TAG).d("parseLockConfigInfo AUTHOR_COME_DUE: " + DingTextUtils.convertToHexStringWithSpace(authComeDue));

                // 0xD1 needs two bytes: the first goes to authOverComePreTime and the second to
                // authOverComeEnable.
                if(authComeDue != null && authComeDue.length > 1) {
                    configInfo.authOverComePreTime = authComeDue[0] & 0xFF;
                    configInfo.authOverComeEnable = authComeDue[1] & 0xFF;
                }
            }

            // 密码管理权限
            if(map.containsKey(0xC3)) {
                byte[] permission = map.get(0xC3);

                MyLogger.ddLog(TAG).d("parseLockConfigInfo PERMISSION_999: " + DingTextUtils.convertToHexStringWithSpace(permission));

                if(permission != null && permission.length > 0) {
                    configInfo.pwdManagePermissionEnable999 = permission[0] & 0xFF;
                }
            }

            // 密码管理权限
            if(map.containsKey(0xC4)) {
                byte[] permission = map.get(0xC4);

                MyLogger.ddLog(TAG).d("parseLockConfigInfo PERMISSION_3000: "
                                              + DingTextUtils.convertToHexStringWithSpace(permission));

                if(permission != null && permission.length > 0) {
                    configInfo.pwdManagePermissionEnable3000 = permission[0] & 0xFF;
                }
            }

            // 广播配置
            if(map.containsKey(0x98)) {
                byte[] broadcast = map.get(0x98);

                MyLogger.ddLog(TAG).d("parseLockConfigInfo BROADCAST_CONFIG: " + DingTextUtils.convertToHexStringWithSpace(broadcast));

                // The 0x98 value must hold seven bytes: mode, start and end as single bytes, then
                // two 16-bit intervals.
                if(broadcast != null && broadcast.length >= 7) {
                    configInfo.bleBroadcastConfig = new LockConfigInfo.BroadcastConfig();
                    int pos = 0;

                    // 广播类型
                    configInfo.bleBroadcastConfig.broadcast_mode = broadcast[pos] & 0xFF;
                    pos ++;

                    // 开始广播时间
                    configInfo.bleBroadcastConfig.broadcast_start_time = broadcast[pos] & 0xFF;
                    pos ++;

                    // 广播结束时间
                    configInfo.bleBroadcastConfig.broadcast_end_time = broadcast[pos] & 0xFF;
                    pos ++;

                    // 普通广播间隔
                    configInfo.bleBroadcastConfig.normal_interval = ((broadcast[pos] & 0xFF) << 8)
                            | (broadcast[pos + 1] & 0xFF);
                    pos += 2;

                    // 触摸广播间隔
                    configInfo.bleBroadcastConfig.touch_interval = ((broadcast[pos] & 0xFF) << 8)
                            | (broadcast[pos + 1] & 0xFF);
                }
            }
        }

        return configInfo;
    }
}//class end
