// Stand-in for android-pdf-viewer's page-error listener (not served by any registry).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    /** page is zero-based. */
    void onPageError(int page, Throwable t);
}
