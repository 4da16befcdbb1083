package com.torsavio.marsbluelock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torsavio.marsbluelock.bean.PcbaResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lock record arrives in 15-byte fragments [head][length][index][payload length][payload] and is read once all are in. */
@RunWith(RobolectricTestRunner.class)
public class PcbaParserTest {

    private static byte[] fragment(byte[] record, int index) {
        int offset = (index - 1) * 15;
        int length = Math.min(15, record.length - offset);
        byte[] packet = new byte[4 + length];
        packet[0] = (byte) 0x9A;
        packet[1] = (byte) record.length;
        packet[2] = (byte) index;
        packet[3] = (byte) length;
        System.arraycopy(record, offset, packet, 4, length);
        return packet;
    }

    @Test
    public void recordIsReadOnlyWhenEveryFragmentArrived() {
        byte[] record = new byte[70];
        byte[] mac = {(byte) 0xAA, (byte) 0xBB, 0x01, 0x02, 0x03, 0x04};
        System.arraycopy(mac, 0, record, 0, 6);
        record[60] = 0;
        record[61] = 1;

        PcbaParser parser = new PcbaParser();
        for (int index = 5; index >= 2; index--) {
            assertFalse(parser.addData(fragment(record, index)));
        }
        assertNull(parser.getData());
        assertTrue(parser.addData(fragment(record, 1)));

        PcbaResult result = parser.getData();
        assertEquals("AABB01020304", result.getEther());
        assertEquals("1", result.getNorflashResult());
        assertEquals("0", result.getTouchChipResult());
    }
}
