package com.norbetro.ydbleapi.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The facade's rule: its operations run only after initialize() has succeeded. */
@RunWith(RobolectricTestRunner.class)
public class YDApartmentSDKTest {

  @Test
  public void operationsAreRefusedUntilInitializeSucceeds() {
    Context app = RuntimeEnvironment.getApplication();
    YDApartmentSDK sdk = YDApartmentSDK.getInstance();
    String mac = "C0:FF:EE:00:00:01";

    assertEquals(Constants.YD_BLE_INITIALIZE_FAILED, openOffline(sdk, app, mac));
    assertEquals(Constants.YD_BLE_INITIALIZE_FAILED, sdk.initialize(app, "partner", "token", "app", "secret", ""));
    assertEquals(Constants.YD_BLE_INITIALIZE_FAILED, openOffline(sdk, app, mac));

    assertEquals(0, sdk.initialize(app, "partner", "token", "app", "secret", "http://127.0.0.1:9/"));
    // Now the lock manager answers: no key has been fetched for this lock.
    assertEquals(Constants.YD_BLE_ERROR_CODE_TOKEN_NOT_EXIST, openOffline(sdk, app, mac));
  }

  private static int openOffline(YDApartmentSDK sdk, Context context, String mac) {
    final int[] error = {-1};
    sdk.openLockOffline(context, mac, new YDBleCallback.GeneralCallback() {
      @Override
      public void onSuccess(Object... objs) {
        error[0] = 0;
      }

      @Override
      public void onError(int code, String description) {
        error[0] = code;
      }
    });
    return error[0];
  }
}
