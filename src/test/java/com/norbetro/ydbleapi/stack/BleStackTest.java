package com.norbetro.ydbleapi.stack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.security.AESUtil;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frames of an unlock: the request the app writes, the lock's reply read back, a bad reply refused. */
@RunWith(RobolectricTestRunner.class)
public class BleStackTest {
    private static final String UUID = "0123456789abcdef0123456789abcdef";
    private static final String TOKEN = "0123456789ABCDEF0123456789ABCDEF";
    private static final String AES_SECRET = "secret0123456789";

    @Before
    public void emptyReceiveBuffer() {
        BleStack.mBuffer = null;
    }

    private static byte[] lockReply(int cmdId, int errorCode) {
        return StackL1.constructRequest(new byte[]{(byte) cmdId, 0x00, 0x01, 0x00, 0x01, (byte) errorCode});
    }

    @Test
    public void unlockRequestCarriesL1HeaderCrcAndTheKeyMaskedByAesOfUuidAndTime() throws Exception {
        BleKeyInfo key = new BleKeyInfo();
        key.setId(7);
        key.setUuid(UUID);
        key.setToken(TOKEN);
        key.setAesSecret(AES_SECRET);

        byte[] frame = BleStack.constructUnlock(key, -60, 0);

        assertEquals(0xAB, frame[0] & 0xFF);
        assertEquals(0, frame[1]);
        byte[] payload = Arrays.copyOfRange(frame, StackL1.L1_HEADER_LENGTH, frame.length);
        assertEquals(payload.length, BytesUtilsBE.getShort(frame[2], frame[3]));
        assertEquals(CRC16.getCrc(payload), BytesUtilsBE.getShort(frame[4], frame[5]));
        assertEquals(BleProtocol.L2_CMD_ID_UNLOCK, payload[0]);

        HashMap<Integer, byte[]> tlv = StackL2.parseMap(Arrays.copyOfRange(payload, 2, payload.length));
        assertEquals(7, BytesUtilsBE.getShort(tlv.get(0x05)[0], tlv.get(0x05)[1]));
        long time = BytesUtilsBE.byteInt(tlv.get(0x03));
        byte[] mask = AESUtil.encryptEbc(AES_SECRET, (UUID.substring(10) + time).getBytes());
        byte[] sent = tlv.get(0x04);
        for (int i = 0; i < sent.length; i++) {
            sent[i] ^= mask[i];
        }
        assertArrayEquals(TOKEN.getBytes(), sent);
    }

    @Test
    public void replyArrivingInNotificationsIsParsedOnceComplete() {
        byte[] reply = lockReply(BleProtocol.L2_CMD_ID_UNLOCK, BleProtocol.ERROR_CODE_SUCCESS);

        assertNull(BleStack.parse(Arrays.copyOfRange(reply, 0, 10)));
        BleMessage message = BleStack.parse(Arrays.copyOfRange(reply, 10, reply.length));

        assertTrue(message instanceof BleCmdUnlockRet);
        assertEquals(BleProtocol.ERROR_CODE_SUCCESS, ((BleCmdUnlockRet) message).errorCode);
        BleMessage ack = BleStack.parse(BleStack.constructAck(5, false));
        assertTrue(ack instanceof BleAck);
        assertEquals(5, ack.seqId);
    }

    @Test
    public void replyWithWrongCrcOrMagicIsRefused() {
        byte[] reply = lockReply(BleProtocol.L2_CMD_ID_UNLOCK, BleProtocol.ERROR_CODE_TOKEN_INVALID);
        reply[reply.length - 1] ^= 0x01;
        assertEquals(BleMessage.ERROR_CODE_CRC_ERROR, StackL1.parseMsg(reply).errorCode);
        assertNull(BleStack.parse(reply));

        BleStack.mBuffer = null;
        byte[] notMagic = lockReply(BleProtocol.L2_CMD_ID_UNLOCK, 0);
        notMagic[0] = 0x00;
        assertNull(BleStack.parse(notMagic));
    }
}
