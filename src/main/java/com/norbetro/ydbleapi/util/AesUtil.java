package com.norbetro.ydbleapi.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the secrets the cloud sends (ble token, aes secret, trans key): Base64 text, AES-CBC
 * with PKCS5 padding, the key being the crypt secret and the IV its first 16 bytes.
 */
public class AesUtil {

    public static String cbcDecrypt(String data, String key) throws Exception {
        byte[] keyBytes = key.getBytes("UTF-8");
        byte[] iv = new byte[16];
        System.arraycopy(keyBytes, 0, iv, 0, Math.min(16, keyBytes.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
