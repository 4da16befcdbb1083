// Stand-in for the DFU service class of Nordic's sample app (an app class, not in the served dfu
// library): the DfuBaseService subclass the DFU initiator starts.
package no.nordicsemi.android.nrftoolbox.dfu;

import android.app.Activity;
import android.content.Intent;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    /** The activity a DFU notification opens: this app's launcher activity, or null without one. */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
