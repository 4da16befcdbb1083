package com.norbetro.ydbleapi.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-ECB of the BLE stack: the key is the secret's text bytes (16 characters, AES-128). The output
 * is as long as the input (no padding block): the unlock frame has room for exactly 32 bytes of
 * masked key from a 32-byte input. An input that is not a whole number of blocks is filled up
 * with zeros.
 */
public class AESUtil {

    public static byte[] encryptEbc(String key, byte[] data) throws Exception {
        byte[] input = new byte[(data.length + 15) / 16 * 16];
        System.arraycopy(data, 0, input, 0, data.length);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        return cipher.doFinal(input);
    }
}
