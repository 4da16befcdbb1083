// Stand-in for HMS ScanKit's ScanUtil (a device camera scanner SDK, not served): starts the scan
// screen for a result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Extra of the scan screen's intent: the HmsScan type flags to look for. */
    public static final String EXTRA_SCAN_TYPES = "ScanTypes";

    /** Starts ScanKitActivity; its answer comes to activity's onActivityResult with requestCode. */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanKitActivity.class);
        intent.putExtra(EXTRA_SCAN_TYPES, options == null ? 0 : options.mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
