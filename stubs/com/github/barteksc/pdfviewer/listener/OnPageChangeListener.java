// Stand-in for android-pdf-viewer's page-change listener (not served by any registry).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is zero-based. */
    void onPageChanged(int page, int pageCount);
}
