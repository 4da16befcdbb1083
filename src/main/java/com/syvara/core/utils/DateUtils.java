package com.syvara.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss（默认时区）
     */
    public static String longTime2Time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * 距目标时间的剩余时长，如 "2天3小时15分"。
     * 天、小时为 0 时省略（"3小时15分"、"15分"），不足一分钟按 0 分；目标时间已过返回 "0分"。
     *
     * @param targetTime 目标时间（毫秒）
     * @param now        当前时间（毫秒）
     */
    public static String getTimeDiff(long targetTime, long now) {
        long diff = Math.max(targetTime - now, 0);
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        long minutes = diff % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        return sb.toString();
    }
}
