// Stand-in for TUIKit's title bar interface (Tencent chat UI, not served).
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;

public interface ITitleBarLayout {

    enum Position {
        MIDDLE
    }

    void setTitle(String title, Position position);

    void setOnRightClickListener(View.OnClickListener listener);
}
