/*
 * Decodes device reports from packets the same way as PcbaParser, plus one helper that touches no
 * fields. parsePartData decodes a single packet on its own and returns its payload as hex, placed
 * in a zero-filled array of that packet's total length. addData is the stateful path: it fills
 * mData slot by slot, calls parseData once all bytes have arrived, and then returns true until
 * reset.
 */
package com.torsavio.marsbluelock.utils;

import android.text.TextUtils;

import com.torsavio.marsbluelock.bean.PcbaResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcbaParser1 {
    /**
     * mState moves from RECEIVE to BEFORE to AFTER as parseData starts and ends; only reset
     * restores RECEIVE.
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
     * Item n's payload starts at (n - 1) * 15, so item 2 lands at offset 15.
     */
    private final int ITEM_LENGTH_MAX = 15;

    /**
     * Example: total 20, item 2, length 5 gives offset 15, so the result is 40 hex digits, the
     * first 30 zeros and the last 10 the payload. Null or empty data returns "", and a packet
     * whose total is 0 yields an empty array and so null.
     */
    public String parsePartData(byte[] data) {
        String result = "";
        if (data != null && data.length > 0) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            try {
                if (inputStream.skip(1) > 0) {
                    int totalLength = inputStream.read() & 0xFF; //数据总长度
                    int itemIndex = inputStream.read() & 0xFF; //数据是第几项
                    int currentLength = inputStream.read() & 0xFF; //当前数据长度
                    byte[] tmp = new byte[totalLength];
                    int offset = (itemIndex - 1)*ITEM_LENGTH_MAX;
                    // A packet that fails this check still returns the hex of the all-zero array
                    // rather than "".
                    if (offset >= 0 && offset < totalLength
                            && offset + currentLength <= tmp.length) { //如果offset大于数据总长度，忽略
                        inputStream.read(tmp, offset, currentLength);
                    }
                    inputStream.close();
                    result = bytesToHexString(tmp);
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
        return result;
    }

    /**
     * Packet layout: one skipped byte, the total length, a 1-based item index, the payload length,
     * then the payload. Returns true once the whole report is assembled.
     */
    public boolean addData(byte[] data) {
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return true;
        }
        if (data != null && data.length > 0) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            try {
                // skip(1) always succeeds for non-empty data. In a packet shorter than four bytes,
                // each missing header byte reads as -1, which & 0xFF turns into 255.
                if (inputStream.skip(1) > 0) {
                    int totalLength = inputStream.read() & 0xFF; //数据总长度
                    int itemIndex = inputStream.read() & 0xFF; //数据是第几项
                    int currentLength = inputStream.read() & 0xFF; //当前数据长度
                    // Only the first packet fixes the total and allocates mData; the copy bound
                    // below uses mData.length, not a later packet's total.
                    if (mTotalDataLength == 0) {
                        mTotalDataLength = totalLength;
                        mData = new byte[totalLength];
                    }
                    int offset = (itemIndex - 1)*ITEM_LENGTH_MAX;
                    // With a one-byte total, offset < totalLength limits item indexes to 1 through
                    // 17, so 1 << itemIndex fits in the int mask; index 0 gives a negative offset
                    // and is dropped.
                    if (offset >= 0 && offset < totalLength
                            && offset + currentLength <= mData.length
                            && (mReceivedItems & (1 << itemIndex)) == 0) { //如果offset大于数据总长度，忽略
                        // Each item is counted once; repeated items are ignored.
                        int readCount = inputStream.read(mData, offset, currentLength);
                        // Counts bytes actually copied, which may be fewer than currentLength when
                        // the packet is cut short.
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
     * Reads 6 MAC, 4 firmware, 15 IMEI, 8 chip id, 6 time and 21 NB info bytes, then 10 result
     * bytes, 70 in total. A short mData leaves zero-filled tails or unset fields.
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
                // Odd-index hex digits are the low nibble of each byte, so 15 bytes yield 15
                // characters; byte 0x37 gives '7'.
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
            // Hex digits are read as decimal, so byte 0x59 supplies 59 to its yyMMddHHmmss slot.
            // Parsing uses the default time zone and lenient rules; a ParseException leaves
            // eventTime unset.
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
                // Hex pair 2d marks a negative field and 2b a positive one. For example,
                // "2d02302b0015" becomes "-0230,0015" after the leading comma is cut, so rsrp is
                // "-23.0" and snr is "1.5".
                NBInfoStr = NBInfoStr.replace("2d", ",-");
                NBInfoStr = NBInfoStr.replace("2b", ",");

                if (NBInfoStr.startsWith(",")) {
                    NBInfoStr = NBInfoStr.substring(1);
                }

                String[] strArray = NBInfoStr.split(",");
                // rsrp is stored first, so a non-numeric snr field still leaves rsrp set; the
                // exception is only logged.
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
        // These reads consume consecutive bytes, so their order maps bytes to results; end of
        // stream gives -1, reported as "0".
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
     * Gives null until every byte has arrived, then the cached result.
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
     * Two lowercase digits per byte, with a zero pad below 0x10: {0x05} gives "05". Null or empty
     * input gives null.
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
     * Uppercases first and drops an odd trailing character. A non-hex digit maps to -1, forcing
     * the high nibble to F in first position or the whole byte to 0xFF in second.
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
     * Assembles four bytes little-endian, bytes[0] lowest, and prints the bits before converting
     * them to a float.
     */
    private float bytesToFloat(byte[] bytes) {
        int intBits = bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        System.out.println(intBits);
        return Float.intBitsToFloat(intBits);
    }

    /**
     * Passes a literal's platform-charset bytes to addData and prints mData as text.
     */
    public static void main(String[] args) {
        PcbaParser1 parser = new PcbaParser1();
        parser.addData("9A46010F0A45A2FF0E4600000008383630333720".getBytes());
        parser.printData();
    }
}
