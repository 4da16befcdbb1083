package com.syvara.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 短时间显示的提示
 */
public class ToastUtils {

    /**
     * 空内容不显示
     */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        onMainThread(() -> Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, @StringRes int resId) {
        if (context == null) {
            return;
        }
        onMainThread(() -> Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show());
    }

    /**
     * 子线程调用时切到主线程显示
     */
    private static void onMainThread(Runnable show) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
