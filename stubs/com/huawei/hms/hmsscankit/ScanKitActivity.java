// Stand-in for HMS ScanKit's scan screen (a device camera scanner SDK, not served): there is no
// camera scanner here, so the screen closes at once with RESULT_CANCELED, as when the user backs
// out. It must be declared in the app's manifest.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
