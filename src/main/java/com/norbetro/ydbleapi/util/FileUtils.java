package com.norbetro.ydbleapi.util;

import com.norbetro.ydbleapi.stack.CRC16;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The whole file; null when it cannot be read.
     */
    public static byte[] toByteArray0(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static byte[] fileToBytes(String path) {
        return toByteArray0(path);
    }

    /**
     * CRC16 of the file's bytes, the check the lock runs on an OTA image; 0 for an unreadable file.
     */
    public static int getFileCrc(String path) {
        byte[] data = toByteArray0(path);
        return data == null ? 0 : CRC16.getCrc(data);
    }
}
