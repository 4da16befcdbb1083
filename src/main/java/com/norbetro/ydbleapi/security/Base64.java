package com.norbetro.ydbleapi.security;

import java.io.UnsupportedEncodingException;

/**
 * Standard Base64 (with padding, no line breaks) of the pass-through raw data.
 */
public class Base64 {

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public static String encode(byte[] data, String charset) {
        try {
            return new String(java.util.Base64.getEncoder().encode(data), charset);
        } catch (UnsupportedEncodingException e) {
            return new String(java.util.Base64.getEncoder().encode(data));
        }
    }
}
