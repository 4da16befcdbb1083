// Stand-in for the screen helper of the private lib.core.base module (not in the tree, not served).
package lib.core.base.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
