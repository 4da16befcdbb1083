// Stand-in for TUIKit's chat log (Tencent chat UI, not served).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
