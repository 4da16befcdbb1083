/*
 * Reassembles a report sent over several packets and decodes it into a PcbaResult. addData copies
 * each packet's payload into mData at that item's slot. Once the copied byte count reaches the
 * total length taken from the first packet, it calls parseData, which reads fixed-width fields in
 * order. After completion addData keeps returning true and ignores input until reset clears the
 * state; getState and getData expose progress and the result.
 */
package com.torsavio.marsbluelock.utils;

import android.text.TextUtils;

import com.torsavio.marsbluelock.bean.PcbaResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcbaParser {
    /**
     * mState is STATE_RECEIVE while collecting, STATE_BEFORE while parseData runs and STATE_AFTER
     * once it returns; only reset sets it back.
     */
    public static final int STATE_RECEIVE = 1;
    public static final int STATE_BEFORE = 2;
    public static final int STATE_AFTER = 3;

    private byte[] mData;
    private int mCount;
    private int mTotalDataLength;
    private int mReceivedItems;
    private PcbaResult mPcbaResult;
    private int mState = STATE_RECEIVE;
    /**
     * Item slots are 15 bytes wide: item 1 starts at offset 0 and item 3 at offset 30.
     */
    private final int ITEM_LENGTH_MAX = 15;

    /**
     * Packet layout: one skipped byte, the total length, a 1-based item index, the payload length,
     * then the payload.
     */
    public boolean addData(byte[] data) {
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return true;
        }
        if (data != null && data.length > 0) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            try {
                if (inputStream.skip(1) > 0) {
                    int totalLength = inputStream.read() & 0xFF; //数据总长度
                    int itemIndex = inputStream.read() & 0xFF; //数据是第几项
                    int currentLength = inputStream.read() & 0xFF; //当前数据长度
                    // Only the first packet sets the total and allocates mData. A later packet's
                    // total enters only its own offset check, while the copy stays bounded by
                    // mData.length.
                    if (mTotalDataLength == 0) {
                        mTotalDataLength = totalLength;
                        mData = new byte[totalLength];
                    }
                    int offset = (itemIndex - 1)*ITEM_LENGTH_MAX;
                    // The total fits in one byte, so offset < totalLength admits item indexes 1 to
                    // 17 (item 18 gives offset 255), and the shifted bit stays inside the int.
                    // Index 0 gives offset -15 and is dropped.
                    if (offset >= 0 && offset < totalLength
                            && offset + currentLength <= mData.length
                            && (mReceivedItems & (1 << itemIndex)) == 0) { //如果offset大于数据总长度，忽略
                        // Each item is counted once; repeated items are ignored.
                        int readCount = inputStream.read(mData, offset, currentLength);
                        // mCount grows by the bytes actually copied, which can be fewer than
                        // currentLength when the packet ends early.
                        if (readCount > 0) {
                            mCount += readCount;
                            mReceivedItems |= 1 << itemIndex;
                        }
                    }
                } else {
                    inputStream.close();
                    return false;
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }

        // Nothing is parsed until a packet has set a nonzero total length.
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            mState = STATE_BEFORE;
            parseData();
            return true;
        }
        return false;
    }

    private final int ETHER_LENGTH = 6; //MAC地址6字节
    private final int FIRMWARE_VERSION_LENGTH = 4; //固件版本号4字节
    private final int IMEI_LENGTH = 15; //IMEI15字节
    private final int CHIPID_LENGTH = 8; //ChipId8字节
    private final int EVENT_TIME_LENGTH = 6; //事件发生时间6字节
    private final int NBINFO_LENGTH = 21; //NB信息21字节
    private final int SUCCEED_OR_FAIL_LENGTH = 10; //测试结果10字节

    /**
     * Fields are read back to back: MAC 6, firmware 4, IMEI 15, chip id 8, time 6 and NB info 21
     * bytes, then 10 one-byte results, 70 bytes in all. If mData is shorter, a partly read field
     * keeps zeros in its tail, and a field past the end is left unset.
     */
    private void parseData() {
        mPcbaResult = new PcbaResult();
        mPcbaResult.setHexData(bytesToHexString(mData));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(mData);
        byte[] item = new byte[ETHER_LENGTH];
        if (inputStream.read(item, 0, ETHER_LENGTH) > 0) { //读出MAC地址
            String macStr = bytesToHexString(item);
            mPcbaResult.setEther(macStr != null ? macStr.toUpperCase() : "");
        }

        item = new byte[FIRMWARE_VERSION_LENGTH];
        if (inputStream.read(item, 0, FIRMWARE_VERSION_LENGTH) > 0) { //读出固件版本号
            mPcbaResult.setFirmwareVersion(bytesToHexString(item));
        }
        item = new byte[IMEI_LENGTH];
        if (inputStream.read(item, 0, IMEI_LENGTH) > 0) { //读出IMEI
            String imeiStr = bytesToHexString(item);
            if (!TextUtils.isEmpty(imeiStr)) {
                // Keeps every second hex digit, the low nibble of each byte, so 15 bytes give a
                // 15-character IMEI; for example, byte 0x35 contributes '5'.
                char[] tmp = imeiStr.toCharArray();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < tmp.length; i++) {
                    if (i % 2 == 1) {
                        builder.append(tmp[i]);
                    }
                }
                mPcbaResult.setImei(builder.toString());
            }
        }

        item = new byte[CHIPID_LENGTH];
        if (inputStream.read(item, 0, CHIPID_LENGTH) > 0) { //读出ChipId
            mPcbaResult.setChipId(bytesToHexString(item));
        }

        item = new byte[EVENT_TIME_LENGTH];
        if (inputStream.read(item, 0, EVENT_TIME_LENGTH) > 0) { //读出事件发生时间
            // Each byte's two hex digits become two decimal digits of yyMMddHHmmss, so byte 0x12
            // reads as 12. Parsing uses the default time zone and lenient rules, and a
            // ParseException leaves eventTime unset.
            String timeStr = bytesToHexString(item);
            if (!TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
                Date date = null;
                try {
                    date = format.parse(timeStr);
                    mPcbaResult.setEventTime(date != null ? date.getTime() : 0);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        item = new byte[NBINFO_LENGTH];
        if (inputStream.read(item, 0, NBINFO_LENGTH) > 0) { //读出NB信息
            String NBInfoStr = bytesToHexString(item);
            if (!TextUtils.isEmpty(NBInfoStr)) {
                // Splitting works on the hex text: the pair 2d becomes a separator plus a minus
                // sign, and 2b becomes a plain separator. Hex "2d01052b0032" becomes "-0105,0032"
                // once the leading comma is cut, giving rsrp "-10.5" and snr "3.2".
                NBInfoStr = NBInfoStr.replace("2d", ",-");
                NBInfoStr = NBInfoStr.replace("2b", ",");

                if (NBInfoStr.startsWith(",")) {
                    NBInfoStr = NBInfoStr.substring(1);
                }

                String[] strArray = NBInfoStr.split(",");
                // rsrp is stored before snr is parsed, so a bad snr field still leaves rsrp set;
                // the NumberFormatException is only logged.
                try {
                    if (strArray.length > 0) {
                        mPcbaResult.setRsrp("" + Integer.parseInt(strArray[0])/10.0f);
                    }

                    if (strArray.length > 1) {
                        mPcbaResult.setSnr("" + Integer.parseInt(strArray[1])/10.0f);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // 测试结果，每项一个字节，0表示成功
        mPcbaResult.setNorflashResult(inputStream.read() == 0 ? "1" : "0");
        // Each read takes the next byte, so the order of these calls fixes which byte feeds which
        // result. A byte past the end reads -1 and is reported as "0", the same as a failure.
        mPcbaResult.setTouchChipResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setRtcResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setChipResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setGyroResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setGyroAngleResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setAdcResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setTouchButtonResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setModuleResult(inputStream.read() == 0 ? "1" : "0");
        mPcbaResult.setBleResult(inputStream.read() == 0 ? "1" : "0");
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mState = STATE_AFTER;
    }

    public void reset() {
        mState = STATE_RECEIVE;
        mCount = 0;
        mTotalDataLength = 0;
        mReceivedItems = 0;
        mData = null;
        mPcbaResult = null;
    }

    public int getState() {
        return mState;
    }

    /**
     * Returns null until the report is complete; after that it returns the same PcbaResult on
     * every call.
     */
    public PcbaResult getData() {
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return mPcbaResult;
        }
        return null;
    }

    public void printData() {
        if (mData != null && mData.length > 0) {
            System.out.println(new String(mData));
        }
    }

    /**
     * Produces lowercase hex, two digits per byte, so {0x0A, 0xFF} gives "0aff". Null or empty
     * input returns null, not "".
     */
    public String bytesToHexString(byte[] src) {
        StringBuilder builder = new StringBuilder("");
        if (src != null && src.length > 0) {
            for (int i = 0; i < src.length; i++) {
                int v = src[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    builder.append(0);
                }
                builder.append(hv);
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Input is uppercased, and an odd trailing character is dropped ("ABC" gives 0xAB). A non-hex
     * character maps to -1: as a first digit it forces the high nibble to F, and as a second digit
     * it makes the byte 0xFF.
     */
    public byte[] hexStringToBytes(String s) {
        if (s != null && !s.equals("")) {
            s = s.toUpperCase();
            int len = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] b = new byte[len];
            for (int i = 0; i < len; i++) {
                b[i] = (byte) (charToByte(chars[i * 2]) << 4 | charToByte(chars[i * 2 + 1]));
            }
            return b;
        } else {
            return null;
        }
    }

    private byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Little-endian: bytes[0] is the lowest byte. Needs at least four bytes, and prints the raw
     * bits before reinterpreting them as a float.
     */
    private float bytesToFloat(byte[] bytes) {
        int intBits = bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        System.out.println(intBits);
        return Float.intBitsToFloat(intBits);
    }

    /**
     * Feeds a literal's characters, encoded in the platform charset, into addData, then prints
     * mData as text.
     */
    public static void main(String[] args) {
        PcbaParser parser = new PcbaParser();
        parser.addData("9A46010F0A45A2FF0E4600000008383630333720".getBytes());
        parser.printData();
    }
}
