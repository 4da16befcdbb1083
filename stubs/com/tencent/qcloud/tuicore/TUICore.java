// Stand-in for TUIKit's TUICore (Tencent chat UI, not served): starts a TUIKit screen by name.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {

    private static final String TAG = "TUICore";

    private static Context appContext;

    /** The application context the screens start from; set by the chat screens as they open. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Starts the activity of this app's manifest whose class has the simple name activityName, with
     * param as its extras. Logs and does nothing when no such activity is declared.
     */
    public static void startActivity(String activityName, Bundle param) {
        if (appContext == null) {
            Log.e(TAG, "startActivity " + activityName + ": not initialised");
            return;
        }
        String className = null;
        try {
            PackageInfo info = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.equals(activityName) || activity.name.endsWith("." + activityName)) {
                        className = activity.name;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity " + activityName, e);
        }
        if (className == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(appContext, className);
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
