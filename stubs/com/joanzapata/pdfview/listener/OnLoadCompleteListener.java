// Stand-in for the load-complete listener of the older joanzapata PDF viewer (not served by any
// registry).
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
