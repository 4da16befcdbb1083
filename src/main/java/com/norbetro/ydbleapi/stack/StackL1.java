/*
 * Wraps upper-layer payloads in an 8-byte-header frame and turns received frames back into
 * messages. constructRequest writes the magic byte, a zero flag byte, the payload length, a CRC16
 * of the payload and a sequence number, then the payload itself. parseMsg checks the length and
 * magic byte, returns an ack for frames with flag bit 3 set, and otherwise checks the length and
 * CRC before filling a command. constructAck builds a header-only frame with that bit set.
 */
package com.norbetro.ydbleapi.stack;

import android.util.Log;

import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;

/**
 * 物理层
 */
public class StackL1 {
    public static final int L1_MAGIC_NUMBER = 0xAB;
    public static final int L1_HEADER_LENGTH = 8;
    public static final int L1_HEADER_RET_CODE_ACK = 1;
    public static final int L1_HEADER_RET_CODE_REQ = 2;
    public static final int L1_HEADER_RET_CODE_ERROR = -1;
    private static final int PAYLOAD_OFFSET = 8;

    private final static String TAG = "StackL1";
    /**
     * Shared by every constructRequest call: each request takes the current value, then advances
     * it.
     */
    private static int seqId = 0;

    /**
     * 构建第一层协议请求数据
     *
     * @param data 上层协议数据
     * @return {L1_MAGIC_NUMBER,<flags:1byte(0)><payload_len:2byte><crc16:2byte><seq:2byte><payload:payload_len byte>}
     */
    public static byte[] constructRequest(byte[] data) {
        int payloadLen = data.length;
        // The header is always 8 bytes, so a 5-byte payload gives a 13-byte frame.
        byte[] dataCombined = new byte[payloadLen + L1_HEADER_LENGTH];
        //设置魔术字节
        dataCombined[0] = (byte) L1_MAGIC_NUMBER;

        //标志字节为0（请求帧）
        dataCombined[1] = (byte) ((0 << 6) | (0 << 3) | (0 << 2));

        //向协议转换，后面为低位，前面为高位
        byte[] payloadLenByte = BytesUtilsBE.shortBytes(payloadLen);
        System.arraycopy(payloadLenByte, 0, dataCombined, 2, 2);

        // The CRC covers only the payload, not the header, matching what parseMsg recomputes.
        byte[] crcCalcResult = BytesUtilsBE.shortBytes(CRC16.getCrc(data));
        System.arraycopy(crcCalcResult, 0, dataCombined, 4, 2);

        byte[] seqByte = BytesUtilsBE.shortBytes(seqId);
        System.arraycopy(seqByte, 0, dataCombined, 6, 2);
        // The counter is incremented after it is written, so the first frame carries sequence 0.
        seqId++;

        System.arraycopy(data, 0, dataCombined, PAYLOAD_OFFSET, payloadLen);

        return dataCombined;
    }

    /**
     * @param originData 原始物理数据
     * @return 解析出的消息，数据无效时返回null
     */
    public static BleMessage parseMsg(byte[] originData) {
        // Rejecting short input here keeps the fixed header indexes 0 to 7 in bounds.
        if (originData == null || originData.length < L1_HEADER_LENGTH) {
            return null;
        }
        MyLogger.ddLog("StackL1").d("BleMessage data:" + DingTextUtils.convertToHexStringWithSpace(originData));

        // The mask makes the byte unsigned, so 0xAB compares as 171 instead of -85.
        int magic = (((originData[0]) & 0xFF));

        if (magic != L1_MAGIC_NUMBER) {
            Log.w("StackL1", "StackL1 parseMsg magic error" + magic);
            return null;
        }

        //第二字节的bit3为ACK标志
        int ackFlag = (((originData[1]) & 0xFF) >> 3) & 0x1;

        int seqId = BytesUtilsBE.getShort(originData[6], originData[7]);
        MyLogger.ddLog("StackL1").d("BleMessage seqId:" + seqId);

        MyLogger.ddLog("StackL1").d("ackFlag:" + ackFlag);

        // Ack frames return here, before the length and CRC checks, carrying only the sequence
        // number.
        if (ackFlag == L1_HEADER_RET_CODE_ACK) { //ACK帧
            return new BleAck(seqId);
        }
        BleCommand cmd = new BleCommand();
        int payloadLen = BytesUtilsBE.getShort(originData[2], originData[3]);
        // Trailing extra bytes are accepted, but a short frame is not: a declared length of 10 in
        // 15 bytes gives 15-10-8=-3, so it returns null.
        if ((originData.length - payloadLen - L1_HEADER_LENGTH) < 0) {
            MyLogger.ddLog("StackL1").w("StackL1 parseMsg len error, payloadLen len=" + payloadLen + " data len=" + originData.length);
            return null;
        }

        byte[] payloadData = new byte[payloadLen];
        System.arraycopy(originData, PAYLOAD_OFFSET, payloadData, 0, payloadLen);

        int crcIn = BytesUtilsBE.getShort(originData[4], originData[5]);
        int crcCalculate = CRC16.getCrc(payloadData);
        if (crcIn != crcCalculate) {
            Log.w("StackL1", "StackL1 parseMsg crc error, crcIn=" + crcIn + " crcCalculate=" + crcCalculate);
            // On a CRC mismatch only errorCode is set; data and seqId stay at their defaults.
            cmd.errorCode = BleMessage.ERROR_CODE_CRC_ERROR;
            return cmd;
        }

        cmd.originData = originData;
        cmd.data = payloadData;
        cmd.seqId = BytesUtilsBE.getShort(originData[6], originData[7]);
        MyLogger.ddLog("StackL1").d("cmd.seqId:" + cmd.seqId + " cmd.msgType:" + cmd.msgType);
        return cmd;
    }

    public static byte[] constructAck(int seqId, boolean renewSeedSealCodePairResult) {
        byte[] replyAck = new byte[StackL1.L1_HEADER_LENGTH];
        replyAck[0] = (byte) StackL1.L1_MAGIC_NUMBER;
        // Value 8 sets bit 3, which parseMsg reads as the ack flag; the length and CRC bytes stay
        // zero.
        replyAck[1] = (8);
        byte[] seqByte = BytesUtilsBE.shortBytes(seqId);
        System.arraycopy(seqByte, 0, replyAck, 6, 2);
        return replyAck;
    }
}
