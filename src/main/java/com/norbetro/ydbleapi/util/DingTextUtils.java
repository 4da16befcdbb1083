package com.norbetro.ydbleapi.util;

public class DingTextUtils {

    /**
     * "AB 00 01" style dump for the logs; "" for null.
     */
    public static String convertToHexStringWithSpace(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", data[i] & 0xFF));
        }
        return builder.toString();
    }
}
