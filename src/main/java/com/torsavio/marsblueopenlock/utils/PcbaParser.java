/*
 * Reassembles a frame that arrives as numbered packets and, once every byte is in, decodes it into
 * a PcbaResult. Each addData call copies one packet's payload into a buffer sized by the first
 * packet's length byte, at a slot set by its page number, and tracks pages in a bitmask and bytes
 * in a counter. When the count reaches the declared length, parseData reads the buffer as
 * fixed-length fields and the state moves from receiving to parsed. After that addData returns
 * true without reading input, so reset must run before a new frame.
 */
package com.torsavio.marsblueopenlock.utils;

import android.text.TextUtils;

import com.torsavio.marsblueopenlock.bean.PcbaResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcbaParser {

    /**
     * Page n starts at byte 15 * (n - 1) of the buffer, so page 1 is at 0 and page 3 at 30.
     */
    private final int ITEM_LENGTH_MAX = 15;//固定每包数据最大15个byte
    public static final int STATE_RECEIVE = 1;//接收数据中...
    public static final int STATE_BEFORE = 2;//接收数据完成,解析数据前
    public static final int STATE_AFTER = 3;//接收数据完成,解析数据后

    private int mState = STATE_RECEIVE;//解析状态,默认接收状态
    private int mTotalDataLength;//数据包总长度(不包括包头)
    private int mCount;//已经接收到的数据个数
    /**
     * Bit n set means page n was already copied; it is checked before each copy so the same page
     * is not written or counted twice.
     */
    private int mPageMask;//已经接收到的页
    private byte[] mData;//接收到的数据
    private PcbaResult mPcbaResult;//解析结果
    private final int ETHER_LENGTH = 6;
    private final int FIRMWARE_VERSION_LENGTH = 4;
    private final int IMEI_LENGTH = 15;
    private final int CHIPID_LENGTH = 8;
    private final int EVENT_TIME_LENGTH = 6;
    private final int NBINFO_LENGTH = 21;
    private final int SUCCEED_OR_FAIL_LENGTH = 10;

    /**
     * Returns true on the call that completes the frame and on every call after it until reset.
     */
    public boolean addData(byte[] data) {//添加数据，返回是否为完整数据
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return true;
        }
        if (data != null && data.length > 0) {
            // Packet layout: byte 0 is skipped, byte 1 is the frame length, byte 2 the page number
            // starting at 1, byte 3 the payload length, and the payload follows.
            int startIndex = 1;
            int allLength = 0;
            int pageNo = 0;
            int pageLength = 0;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            try {
                if (inputStream.skip(startIndex) > 0) {
                    allLength = inputStream.read() & 0xFF;
                    pageNo = inputStream.read() & 0xFF;
                    pageLength = inputStream.read() & 0xFF;
                    // Only the first packet sets the frame length and allocates the buffer; length
                    // bytes in later packets are ignored until reset.
                    if (mTotalDataLength == 0) {
                        mTotalDataLength = allLength;
                        mData = new byte[allLength];
                    }
                    int offset = ITEM_LENGTH_MAX * (pageNo - 1);
                    // Example: frame length 70 and page 5 give offset 60, so at most 10 payload
                    // bytes fit; page 0 gives offset -15 and is dropped.
                    if (offset >= 0 && offset < mData.length && pageLength <= mData.length - offset
                            && (mPageMask & (1 << pageNo)) == 0) {
                        // A packet shorter than its declared payload copies fewer bytes, and only
                        // the bytes copied are counted.
                        int readLength = inputStream.read(mData, offset, pageLength);
                        if (readLength > 0) {
                            // This counts bytes received, and a repeated page adds nothing, so the
                            // frame counts as complete when the byte total matches.
                            mCount += readLength;
                            mPageMask |= 1 << pageNo;
                        }
                    }
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Parsing runs once, on the call whose packet brings the count to the frame length.
        if (mTotalDataLength > 0 && mCount == mTotalDataLength) {//判断是否已经接受完所有的，接受完成后进行数据解析
            mState = STATE_BEFORE;
            parseData();
            return true;
        }
        return false;
    }

    private void parseData() {//解析数据
        // Fields are read in order: 6, 4, 15, 8, 6 and 21 bytes, then ten single status bytes. A
        // shorter frame leaves later fields unset, since a read at the end returns -1.
        mPcbaResult = new PcbaResult();
        mPcbaResult.setHexData(bytesToHexString(mData));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(mData);
        byte[] etherBytes = new byte[ETHER_LENGTH];
        if (inputStream.read(etherBytes, 0, ETHER_LENGTH) > 0) {
            String ether = bytesToHexString(etherBytes);
            // Hex text is lowercase, so only this field is uppercased.
            mPcbaResult.setEther(ether == null ? "" : ether.toUpperCase());
        }
        byte[] firmwareVersion = new byte[FIRMWARE_VERSION_LENGTH];
        if (inputStream.read(firmwareVersion, 0, FIRMWARE_VERSION_LENGTH) > 0) {
            mPcbaResult.setFirmwareVersion(bytesToHexString(firmwareVersion));
        }
        byte[] imeiBytes = new byte[IMEI_LENGTH];
        if (inputStream.read(imeiBytes, 0, IMEI_LENGTH) > 0) {
            String imei = bytesToHexString(imeiBytes);
            if (!TextUtils.isEmpty(imei)) {
                // Keeps the second hex digit of each byte, its low nibble: bytes 0x38 0x36 give
                // "3836" and then "86".
                char[] imeiTemp = imei.toCharArray();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imeiTemp.length; i++) {
                    if (i % 2 == 1) {
                        sb.append(imeiTemp[i]);
                    }
                }
                mPcbaResult.setImei(sb.toString());
            }
        }
        byte[] chipIdBytes = new byte[CHIPID_LENGTH];
        if (inputStream.read(chipIdBytes, 0, CHIPID_LENGTH) > 0) {
            mPcbaResult.setChipId(bytesToHexString(chipIdBytes));
        }
        byte[] eventTimeBytes = new byte[EVENT_TIME_LENGTH];
        if (inputStream.read(eventTimeBytes, 0, EVENT_TIME_LENGTH) > 0) {
            String eventTime = bytesToHexString(eventTimeBytes);
            if (!TextUtils.isEmpty(eventTime)) {
                // Each byte is read as two decimal digits, so the 6 bytes fill the 12-digit
                // pattern, taken in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
                try {
                    Date date = sdf.parse(eventTime);
                    mPcbaResult.setEventTime(date == null ? 0 : date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] nbInfoBytes = new byte[NBINFO_LENGTH];
        if (inputStream.read(nbInfoBytes, 0, NBINFO_LENGTH) > 0) {
            String nbInfo = bytesToHexString(nbInfoBytes);
            if (!TextUtils.isEmpty(nbInfo)) {
                // 0x2d and 0x2b are ASCII '-' and '+', used as separators. Example: bytes 2d 01 05
                // 2b 00 30 give "2d01052b0030", then "-0105,0030", so RSRP is -105 / 10 = -10.5
                // and SNR is 30 / 10 = 3.0.
                nbInfo = nbInfo.replace("2d", ",-").replace("2b", ",");
                if (nbInfo.startsWith(",")) {
                    nbInfo = nbInfo.substring(1);
                }
                String[] nbStrings = nbInfo.split(",");
                try {
                    if (nbStrings.length > 0) {
                        // A field that does not parse leaves it and the later field unset.
                        mPcbaResult.setRsrp(Integer.parseInt(nbStrings[0]) / 10f + "");
                    }
                    if (nbStrings.length > 1) {
                        mPcbaResult.setSnr(Integer.parseInt(nbStrings[1]) / 10f + "");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // A status byte of 0 is stored as "1"; any other value, including -1 at the end of the
        // buffer, is stored as "0".
        mPcbaResult.setNorflashResult(inputStream.read() == 0 ? "1" : "0");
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

    /**
     * Clears every field addData depends on, so the next packet starts a new frame and sets a new
     * length.
     */
    public void reset() {//重置数据
        mState = STATE_RECEIVE;
        mCount = 0;
        mPageMask = 0;
        mTotalDataLength = 0;
        mData = null;
        mPcbaResult = null;
    }

    public int getState() {
        return mState;
    }


    public PcbaResult getData() {
        // Null while the frame is incomplete or after reset.
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return mPcbaResult;
        }
        return null;
    }

    public void printData() {
        if (mData != null && mData.length > 0) {
            // Decodes the raw bytes with the default charset, so binary fields print as arbitrary
            // characters.
            System.out.println(new String(mData));
        }
    }

    /**
     * Two lowercase hex digits per byte, zero-padded: 0x0A gives "0a". Returns null, not "", for
     * null or empty input.
     */
    public String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Each pair of characters becomes one byte, in either case; an odd final character is ignored,
     * so "0A1" gives the single byte 0x0A.
     */
    public byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Little-endian: b[0] becomes the lowest 8 bits of the bit pattern handed to intBitsToFloat,
     * and the array needs at least four bytes.
     */
    private float bytesToFloat(byte[] b) {
        int accum = 0;
        accum = accum | (b[0] & 0xff) << 0;
        accum = accum | (b[1] & 0xff) << 8;
        accum = accum | (b[2] & 0xff) << 16;
        accum = accum | (b[3] & 0xff) << 24;
        System.out.println(accum);
        return Float.intBitsToFloat(accum);
    }

    public static void main(String[] args) {
        PcbaParser parser = new PcbaParser();
        // getBytes passes each character's code, so every hex digit here is one input byte.
        parser.addData("9A46010F0A45A2FF0E4600000008383630333720".getBytes());
        parser.printData();
    }

}
