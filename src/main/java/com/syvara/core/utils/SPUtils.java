package com.syvara.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvara.core.app.LibraryConfig;
import com.syvara.yh.runtang.constant.Const;

/**
 * 应用 SharedPreferences（文件名 {@link Const#SPUTIL_FILE_NAME}）的读写工具
 */
public class SPUtils {

    /**
     * 服务端下发的 RSA 公钥
     */
    public static final String PUBLIC_KEY = "public_key";
    /**
     * 登录令牌
     */
    public static final String TOKEN_KEY = "Token";

    private static volatile SPUtils sInstance;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looked up on each call from the current application, so a new Application (a restart, or
     * a new test) never sees a file object held from the previous one.
     */
    private SharedPreferences sp() {
        return LibraryConfig.getInstance().getAppContext()
                .getSharedPreferences(Const.SPUTIL_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
