package com.syvara.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager sInstance;

    private final ExecutorService mExecutor;

    private ThreadPoolManager() {
        int count = Math.max(2, Runtime.getRuntime().availableProcessors());
        mExecutor = Executors.newFixedThreadPool(count);
    }

    public static ThreadPoolManager get() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 提交任务到线程池执行
     */
    public void addRunnable(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
