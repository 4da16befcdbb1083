// Stand-in for AndroidAutoSize's ScreenUtils (not served by any registry): only the status bar
// height its callers read.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Height in pixels of the system status bar, from the framework's status_bar_height dimension;
     * 0 when the framework does not define one.
     */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }
}
