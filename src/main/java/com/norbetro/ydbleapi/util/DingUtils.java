package com.norbetro.ydbleapi.util;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DingUtils {

    public static String toMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * a followed by b; a may be null (an empty receive buffer).
     */
    public static byte[] byteMerger(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        if (b == null) {
            b = new byte[0];
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * src without its leading head; src itself when it does not start with head.
     */
    public static byte[] byteSub(byte[] src, byte[] head) {
        if (src == null || head == null || src.length < head.length) {
            return src;
        }
        for (int i = 0; i < head.length; i++) {
            if (src[i] != head[i]) {
                return src;
            }
        }
        byte[] result = new byte[src.length - head.length];
        System.arraycopy(src, head.length, result, 0, result.length);
        return result;
    }

    private static Calendar calendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar;
    }

    /**
     * Fields of a timestamp in seconds, local time; the year is counted from 2000, as the lock
     * stores it in one byte.
     */
    public static int getYear(long timestamp) {
        return calendar(timestamp).get(Calendar.YEAR) - 2000;
    }

    public static int getMonth(long timestamp) {
        return calendar(timestamp).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long timestamp) {
        return calendar(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(long timestamp) {
        return calendar(timestamp).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long timestamp) {
        return calendar(timestamp).get(Calendar.MINUTE);
    }

    public static int getSecond(long timestamp) {
        return calendar(timestamp).get(Calendar.SECOND);
    }

    /**
     * "yyyyMMddHHmmss" local time to seconds, as a string; "0" when it cannot be read.
     */
    public static String dateToTime(String date) {
        return String.valueOf(date2TimeStamp(date, "yyyyMMddHHmmss"));
    }

    /**
     * Seconds since the epoch; 0 when the string does not match the pattern.
     */
    public static long date2TimeStamp(String dateString, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(dateString).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
