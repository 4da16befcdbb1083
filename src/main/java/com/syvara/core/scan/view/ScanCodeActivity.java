// Stand-in for the camera scan screen (the camera is a device): the scanned text comes from the
// SCAN_RESULT extra of the starting intent instead of a camera frame.
package com.syvara.core.scan.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 扫码页：识别到内容时以 RESULT_OK 返回，内容在 {@link #SCAN_RESULT} 中；未识别到则 RESULT_CANCELED。
 */
public class ScanCodeActivity extends Activity {

    /**
     * 扫码结果的 Intent extra key
     */
    public static final String SCAN_RESULT = "scan_result";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(SCAN_RESULT);
        if (TextUtils.isEmpty(code)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, code));
        }
        finish();
    }
}
