package com.syvara.core.utils.compression;

import java.io.File;

/**
 * Callbacks for one compression run: onStart first, then either onSuccess or onError.
 */
public interface OnCompressListener {
    // Invoked when the compression starts
    void onStart();

    // Invoked when the compression succeeds
    void onSuccess(File file);

    // Invoked when the compression fails
    void onError(Throwable e);
}
