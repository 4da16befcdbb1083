package com.syvara.yh.runtang.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.syvara.core.scan.view.ScanCodeActivity;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The scan icon explains the camera permission, asks for it, scans, and opens the scanned page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityScanTest {

  @Before
  public void loggedInAndRequestsGoToThisMachine() {
    System.setProperty("runtang.api.url", "http://127.0.0.1:9/server-api/");
    SPUtils.getInstance().putString("user", "{\"key\":\"u-1001\"}");
  }

  @After
  public void clearRequestSetting() {
    System.clearProperty("runtang.api.url");
  }

  @Test
  public void scanIconShowsTheCameraHintThenScansAndOpensTheScannedPage() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.ic_scan).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(((TextView) hint.getContentView().findViewById(R.id.tv_content)).getText().toString().contains("线下活动扫码"));
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(hint.isShowing());

    Intent scan = shadowOf(main).getNextStartedActivity();
    assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
    Activity scanner = Robolectric.buildActivity(ScanCodeActivity.class,
        new Intent(scan).putExtra(ScanCodeActivity.SCAN_RESULT, "process/activity/sign?activityKey=a1")).setup().get();
    shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://app.example/process/activity/sign?activityKey=a1", web.getStringExtra("url"));
  }
}
