package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.util.LocationUtils;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The current project is the community nearest to the user when the location may be read (else
 * the server's first), and the one chosen on the H5 project page opened from the top-left project
 * name.
 */
public class ProjectSwitchTest extends ScreenJobTest {

  private static String projectShown(MainActivity main) {
    return main.getMBinding().textCurrentProject.getText().toString();
  }

  private static void allowLocation() throws Exception {
    // LocationUtils keeps the LocationManager of the first application it saw; each test has its own
    Field kept = LocationUtils.class.getDeclaredField("instance");
    kept.setAccessible(true);
    kept.set(null, null);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @Test
  public void withTheLocationAllowedTheNearestCommunityBecomesTheProject() throws Exception {
    allowLocation();
    Location nearGuanggu = new Location(LocationManager.GPS_PROVIDER);
    nearGuanggu.setLatitude(30.48);
    nearGuanggu.setLongitude(114.41);
    nearGuanggu.setTime(System.currentTimeMillis());
    LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearGuanggu);

    MainActivity main = openMain(0);
    waitFor("the nearest community shown", () -> projectShown(main).equals("润棠·光谷社区"));
    assertEquals("p-guanggu", SPUtils.getInstance().getString("KEY_CURRENT_PROJECT_ID", ""));
  }

  @Test
  public void withTheLocationAllowedButNoneKnownTheFirstCommunityBecomesTheProject() throws Exception {
    allowLocation();
    MainActivity main = openMain(0); // waits for the bottom tabs
    assertEquals("润棠·东湖社区", projectShown(main));
  }

  @Test
  public void theProjectChosenOnTheProjectPageBecomesTheCurrentOne() throws Exception {
    MainActivity main = openMain(0);
    waitFor("the server's first project", () -> projectShown(main).equals("润棠·东湖社区"));

    main.getMBinding().textCurrentProject.performClick();
    Intent toPage = shadowOf(main).getNextStartedActivityForResult().intent;
    assertTrue(toPage.getStringExtra("url").endsWith("project/community/list"));
    CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, toPage).setup().get();
    Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_content))
        .getJavascriptInterface("RunTangJsBridge");
    Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    send.invoke(bridge, "{\"handlerName\":\"changeProject\",\"data\":\"{\\\"key\\\":\\\"p-guanggu\\\",\\\"name\\\":\\\"光谷\\\"}\"}");
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(main).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

    waitFor("the chosen project shown", () -> projectShown(main).equals("润棠·光谷社区"));
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    assertEquals("p-guanggu", SPUtils.getInstance().getString("KEY_CURRENT_PROJECT_ID", ""));
    assertEquals("润棠·光谷社区", SPUtils.getInstance().getString("KEY_CURRENT_PROJECT_NAME", ""));
  }
}
