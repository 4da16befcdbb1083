package com.norbetro.ydbleapi.util;

import android.os.Handler;
import android.os.Looper;

public class MainTaskExecutor {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void scheduleTaskOnUiThread(long delayMillis, Runnable task) {
        sHandler.postDelayed(task, delayMillis);
    }
}
