// Stand-in for HMS ScanKit's HmsScan (a device camera scanner SDK, not served): the code types a
// scan may look for, as bit flags.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE128_SCAN_TYPE = 1 << 1;
}
