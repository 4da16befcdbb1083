// Stand-in for ViewPagerIndicator's ScrollBar (not served by any registry): the view an indicator
// draws at the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    enum Gravity {
        /** Drawn behind the tab, filling it. */
        CENTENT_BACKGROUND
    }

    Gravity getGravity();

    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
