// Stand-in for the page-change listener of the older joanzapata PDF viewer (not served by any
// registry).
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
