// Stand-in for android-pdf-viewer's scroll handle (not served by any registry): a view over the
// PDF view that follows the current page.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {

    /** Adds the handle to the PDF view. */
    void setupLayout(PDFView pdfView);

    /** pageNum is one-based, as shown to the user. */
    void setPageNum(int pageNum);
}
