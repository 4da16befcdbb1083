package com.norbetro.ydbleapi.stack;

/**
 * Big-endian byte helpers of the BLE protocol.
 */
public class BytesUtilsBE {

    /**
     * Two bytes, high first, read as 0..65535.
     */
    public static int getShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static byte[] shortBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] shortBytes1(int value) {
        return new byte[]{(byte) value};
    }

    public static byte[] intBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Up to four bytes, high first.
     */
    public static int byteInt(byte[] value) {
        int result = 0;
        for (int i = 0; i < value.length && i < 4; i++) {
            result = (result << 8) | (value[i] & 0xFF);
        }
        return result;
    }

    public static byte[] mergeArray(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    /**
     * Upper-case hex, no separators; "" for null.
     */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    public static String bytes2HexString(byte[] bytes) {
        return byte2HexStr(bytes);
    }

    /**
     * Hex text (either case) to bytes; a trailing odd digit is dropped.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    public static byte[] hexStringToByte(String hex) {
        return hexStringToBytes(hex);
    }

    public static byte[] hexString2Bytes(String hex) {
        return hexStringToBytes(hex);
    }
}
