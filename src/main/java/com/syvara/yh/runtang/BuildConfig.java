package com.syvara.yh.runtang;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.syvara.yh.runtang";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "devHttp";
    public static final String HOST_API = "https://app.example/server-api/";
    public static final String HOST_H5 = "https://app.example/";
    public static final int IMID = 0;
    public static final String MT430URL_TYPE = "1";
    public static final int VERSION_CODE = 31;
    public static final String VERSION_NAME = "1.3.0";
}
