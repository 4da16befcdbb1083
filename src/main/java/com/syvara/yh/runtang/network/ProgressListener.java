/*
 * Callback for download progress, with final success or failure notices.
 */
package com.syvara.yh.runtang.network;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);

    void onSuccess(String str);

    void onFail(String msg);
}
