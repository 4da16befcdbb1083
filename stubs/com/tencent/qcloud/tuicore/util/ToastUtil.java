// Stand-in for TUIKit's toast helper (Tencent chat UI, not served).
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUICore;

public class ToastUtil {

    /** Shows message in a short toast on the main thread; skipped before TUICore has a context. */
    public static void toastShortMessage(String message) {
        Context context = TUICore.getAppContext();
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
