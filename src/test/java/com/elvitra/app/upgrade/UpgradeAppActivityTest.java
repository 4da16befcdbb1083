package com.elvitra.app.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import backend.BackendServer;
import com.elvitra.app.upgrade.service.UpdateService;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A forced update cannot be left with Back; its button downloads the new version's APK from the backend stand-in, with progress. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAppActivityTest {

  @Test
  public void aForcedUpdateBlocksBackAndDownloadsTheApkWithProgress() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (BackendServer server = BackendServer.start()) {
      String url = server.baseUrl() + "files/apk/runtang-1.3.0.apk";
      Activity host = Robolectric.buildActivity(Activity.class).setup().get();
      UpgradeAppActivity.Companion.start(host, url, "1.3.0", "修复已知问题", true);
      UpgradeAppActivity upgrade = Robolectric.buildActivity(UpgradeAppActivity.class,
          shadowOf(host).getNextStartedActivity()).setup().get();
      upgrade.onBackPressed();
      assertFalse(upgrade.isFinishing());

      UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
      shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(null));
      TextView button = upgrade.findViewById(R.id.tv_sign_finish_btn);
      button.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      shadowOf(app).getNextStartedService(); // the bind (BIND_AUTO_CREATE) comes first
      Intent started = shadowOf(app).getNextStartedService();
      service.onStartCommand(started, 0, 1);
      for (int i = 0; i < 200 && !"安装".contentEquals(button.getText()); i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
      assertEquals("安装", button.getText().toString());
      assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.npb)).getProgress());
      byte[] served;
      try (InputStream in = new URL(url).openStream()) {
        served = in.readAllBytes();
      }
      File apk = new File(new File(app.getExternalCacheDir(), "upgrade"), "app_1.3.0.apk");
      assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }
  }
}
