/*
 * Builds an acknowledgement message, optionally tagged with the sequence id it answers.
 */
package com.norbetro.ydbleapi.stack;

public class BleAck extends BleMessage {
    public boolean errorFlag;

    public BleAck() {
        msgType = MSG_TYPE_ACK;
    }

    public BleAck(int seqid) {
        msgType = MSG_TYPE_ACK;
        seqId = seqid;
    }
}
