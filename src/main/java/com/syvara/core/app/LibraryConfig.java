package com.syvara.core.app;

import android.app.Application;
import android.content.Context;

/**
 * 基础库配置：保存应用的 Application，供 SPUtils、ImageLoader 等工具取得 Context。
 * 应用在 Application.onCreate 中调用 {@link #init(Application)}。
 */
public class LibraryConfig {

    private static volatile LibraryConfig sInstance;

    private Application mApplication;

    private LibraryConfig() {
    }

    public static LibraryConfig getInstance() {
        if (sInstance == null) {
            synchronized (LibraryConfig.class) {
                if (sInstance == null) {
                    sInstance = new LibraryConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化基础库，每次 Application 创建时调用，后一次覆盖前一次。
     */
    public void init(Application application) {
        mApplication = application;
    }

    public Context getAppContext() {
        return mApplication;
    }
}
