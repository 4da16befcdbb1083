package com.norbetro.ydbleapi.util;

import android.util.Log;

/**
 * Tagged logger of the SDK; YDBleManager.setLog / setLogCat switch it on or off.
 */
public class MyLogger {
    public static boolean logEnabled = false;

    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    public static MyLogger ddLog(String tag) {
        return new MyLogger(tag);
    }

    public void d(String msg) {
        if (logEnabled) Log.d(tag, msg);
    }

    public void i(String msg) {
        if (logEnabled) Log.i(tag, msg);
    }

    public void w(String msg) {
        if (logEnabled) Log.w(tag, msg);
    }

    public void e(String msg) {
        if (logEnabled) Log.e(tag, msg);
    }
}
