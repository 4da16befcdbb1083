/*
 * Shared base for received acknowledgements and commands, holding message type, sequence id and
 * error code.
 */
package com.norbetro.ydbleapi.stack;

public abstract class BleMessage {
    public static final int ERROR_CODE_CRC_ERROR = 0x03;

    public int msgType;
    public int seqId;
    public int errorCode;

    public static final int MSG_TYPE_ACK = 1;
    public static final int MSG_TYPE_CMD = 2;

    public BleMessage(int seqid) {
        this.seqId = seqid;
    }

    public BleMessage() {

    }
}
