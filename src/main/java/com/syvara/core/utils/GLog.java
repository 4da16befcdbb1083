package com.syvara.core.utils;

import android.util.Log;

/**
 * 统一 TAG 的日志
 */
public class GLog {

    private static final String TAG = "GLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
