/*
 * Decodes packets of a paged device frame in two ways. parsePartData turns one packet into the hex
 * text of a frame-sized buffer holding only that packet's page, and keeps no state between calls.
 * addData gathers packets into a shared buffer, tracking pages in a bitmask and bytes in a
 * counter, and when the count reaches the length from the first packet it runs parseData, which
 * reads fixed-length fields into a PcbaResult and sets the parsed state. Once complete, addData
 * keeps returning true until reset clears the buffer, counters and result.
 */
package com.torsavio.marsblueopenlock.utils;

import android.text.TextUtils;

import com.torsavio.marsblueopenlock.bean.PcbaResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcbaParser1 {

    /**
     * Page n occupies the buffer from byte 15 * (n - 1), so page 2 starts at byte 15.
     */
    private final int ITEM_LENGTH_MAX = 15;//固定每包数据最大15个byte
    public static final int STATE_RECEIVE = 1;//接收数据中...
    public static final int STATE_BEFORE = 2;//接收数据完成,解析数据前
    public static final int STATE_AFTER = 3;//接收数据完成,解析数据后
    private int mState = STATE_RECEIVE;//解析状态,默认接收状态
    private int mTotalDataLength;//数据包总长度(不包括包头)
    private int mCount;//已经接收到的数据个数
    /**
     * One bit per page number already stored, so a resent page is skipped.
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
     * Returns "" for null or empty input, and null when the frame length byte is 0, since the
     * buffer is then empty.
     */
    public String parsePartData(byte[] data) {
        String partData = "";
        if (data != null && data.length > 0) {
            // Same header as addData: skip one byte, then frame length, page number from 1 and
            // payload length.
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
                    // A fresh buffer per call, so bytes outside this page stay zero: frame length
                    // 40 and page 2 with 15 bytes give 80 hex digits, with the payload at digits
                    // 30 to 59.
                    byte[] partBuffer = new byte[allLength];
                    int offset = ITEM_LENGTH_MAX * (pageNo - 1);//已经写入数据的长度
                    // A page outside the buffer is not copied, and the result is then all zero
                    // digits.
                    if (offset >= 0 && offset < partBuffer.length && pageLength <= partBuffer.length - offset) {
                        inputStream.read(partBuffer, offset, pageLength);
                    }
                    inputStream.close();
                    partData = bytesToHexString(partBuffer);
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
        return partData;
    }

    /**
     * Returns true once the whole frame is in, and keeps doing so without reading input until
     * reset.
     */
    public boolean addData(byte[] data) {//添加数据，返回是否为完整数据
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return true;
        }
        if (data != null && data.length > 0) {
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
                    // The frame length and buffer come from the first packet only.
                    if (mTotalDataLength == 0) {
                        mTotalDataLength = allLength;
                        mData = new byte[allLength];
                    }
                    // Example: frame length 40 and page 3 give offset 30, so at most 10 payload
                    // bytes fit; page 0 gives -15 and is rejected.
                    int offset = ITEM_LENGTH_MAX * (pageNo - 1);
                    if (offset >= 0 && offset < mData.length && pageLength <= mData.length - offset
                            && (mPageMask & (1 << pageNo)) == 0) {
                        // A short packet copies fewer than pageLength bytes, and only the copied
                        // count is added.
                        int readLength = inputStream.read(mData, offset, pageLength);
                        if (readLength > 0) {
                            // This counts bytes, and a dropped or repeated page adds nothing.
                            mPageMask |= 1 << pageNo;
                            mCount += readLength;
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
        // Runs the parse once, on the call that brings the count to the frame length.
        if (mTotalDataLength > 0 && mCount == mTotalDataLength) {//判断是否已经接受完所有的，接受完成后进行数据解析
            mState = STATE_BEFORE;
            parseData();
            return true;
        }
        return false;
    }

    private void parseData() {//解析数据
        // Fields follow in order: 6, 4, 15, 8, 6 and 21 bytes, then ten status bytes; a short
        // frame leaves the later fields unset.
        mPcbaResult = new PcbaResult();
        mPcbaResult.setHexData(bytesToHexString(mData));
        ByteArrayInputStream inputStream = new ByteArrayInputStream(mData);
        byte[] etherBytes = new byte[ETHER_LENGTH];
        if (inputStream.read(etherBytes, 0, ETHER_LENGTH) > 0) {
            String ether = bytesToHexString(etherBytes);
            // Lowercase hex from bytesToHexString is uppercased here only.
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
                // Takes every second hex digit, the low nibble of each byte: 0x38 0x36 becomes
                // "86".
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
                // Each byte holds two decimal digits, so 6 bytes make the 12 digits of the
                // pattern, read in the default time zone.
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
                // 2d and 2b are ASCII '-' and '+'. Example: bytes 2b 00 50 2d 00 20 give
                // "2b00502d0020", then ",0050,-0020", and with the leading comma removed RSRP is
                // 50 / 10 = 5.0 and SNR is -20 / 10 = -2.0.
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
        // A byte of 0 maps to "1"; any other value, or -1 at the end of the buffer, maps to "0".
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
     * Required before parsing another frame, since addData returns early while the old frame is
     * complete.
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


    /**
     * Null until the frame is complete.
     */
    public PcbaResult getData() {
        if (mCount == mTotalDataLength && mTotalDataLength > 0) {
            return mPcbaResult;
        }
        return null;
    }

    public void printData() {
        // Raw bytes decoded with the default charset, so non-text fields print as arbitrary
        // characters.
        if (mData != null && mData.length > 0) {
            System.out.println(new String(mData));
        }
    }

    /**
     * Two lowercase, zero-padded hex digits per byte, so 0x05 gives "05"; null for null or empty
     * input.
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
     * Case-insensitive; a trailing odd character is dropped, so "ff0" yields the single byte 0xFF.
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
     * Assembles four bytes little-endian, b[0] lowest, into the float's bit pattern; fewer than
     * four bytes throws.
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
        PcbaParser1 parser = new PcbaParser1();
        // getBytes sends each character's code, so every hex digit counts as one input byte.
        parser.addData("9A46010F0A45A2FF0E4600000008383630333720".getBytes());
        parser.printData();
    }

}
