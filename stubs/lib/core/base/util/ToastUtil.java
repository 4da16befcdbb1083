// Stand-in for the toast helper of the private lib.core.base module (not in the tree, not served).
package lib.core.base.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    /** Shows msg in a short toast. */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
