package com.syvara.yh.runtang.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.ScreenJobTest;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The main screen asks the server for its version and offers a newer one, which opens the browser on its APK. */
public class VersionCheckTest extends ScreenJobTest {

  private static Intent upgradeStarted(ShadowActivity main) {
    for (Intent next; (next = main.getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null && UpgradeApkActivity.class.getName().equals(next.getComponent().getClassName())) return next;
    }
    return null;
  }

  @Test
  public void aNewerVersionOpensTheUpgradePromptAndTheSameOneDoesNot() {
    assertNull(upgradeStarted(shadowOf(openMain(0))));

    String apk = server.baseUrl() + "files/apk/runtang-1.4.0.apk";
    server.publishVersion("32", "1.4.0", apk);
    ShadowActivity main = shadowOf(openMain(0));
    Intent[] prompt = new Intent[1];
    waitFor("the upgrade prompt", () -> (prompt[0] = upgradeStarted(main)) != null);
    UpgradeApkActivity upgrade = Robolectric.buildActivity(UpgradeApkActivity.class, prompt[0]).setup().get();
    upgrade.findViewById(R.id.tv_update_now).performClick();

    Intent browser = shadowOf(upgrade).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(apk, browser.getDataString());
  }
}
