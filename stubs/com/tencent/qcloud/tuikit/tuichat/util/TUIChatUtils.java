// Stand-in for TUIKit's chat helpers (Tencent chat UI, not served).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIChatUtils {

    /** Whether a chat of this type is one-to-one. */
    public static boolean isC2CChat(int chatType) {
        return chatType == ChatInfo.TYPE_C2C;
    }
}
