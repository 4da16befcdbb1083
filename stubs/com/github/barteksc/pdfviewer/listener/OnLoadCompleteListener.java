// Stand-in for android-pdf-viewer's load-complete listener (not served by any registry).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
