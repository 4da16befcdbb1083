/*
 * Converts between byte arrays and hexadecimal text: encoding writes two uppercase digits per
 * byte, high nibble first, and decoding reads digit pairs back into bytes, throwing
 * IllegalArgumentException on odd length or a non-hex character.
 */
package com.huawei.agconnect.config.a;

public class e {
    private static final char[] a = "0123456789ABCDEF".toCharArray();

    public static String a(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // The shift keeps the sign, so the mask is needed: byte -1 shifts to -1, masks to 15,
            // and encodes as FF.
            hex.append(a[(element >> 4) & 15]);
            hex.append(a[element & 15]);
        }
        return hex.toString();
    }

    public static byte[] a(String hex) {
        return a(hex.toCharArray());
    }

    private static byte[] a(char[] hex) {
        if ((hex.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] binary = new byte[(hex.length >> 1)];
        int outIndex = 0;
        for (int i = 0; i < hex.length; i++) {
            // Character.digit accepts either case, so "a5" decodes to (10 << 4) | 5 = 165, stored
            // as byte -91; the i++ below moves to the low digit.
            int high = Character.digit(hex[i], 16);
            if (high == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }
            i++;
            int low = Character.digit(hex[i], 16);
            if (low != -1) {
                binary[outIndex] = (byte) (((high << 4) | low) & 255);
                outIndex++;
            } else {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }
        }
        return binary;
    }
}
