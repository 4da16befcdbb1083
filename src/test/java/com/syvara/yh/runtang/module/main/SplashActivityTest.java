package com.syvara.yh.runtang.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.constant.Const;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher asks for the privacy consent once, then always goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private PopupWindow consentWindow() {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  @Test
  public void firstStartAsksConsentAndAcceptingOpensMainAndIsRemembered() {
    try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
      SplashActivity splash = controller.get();
      PopupWindow window = consentWindow();
      assertEquals("隐私政策", ((TextView) window.getContentView().findViewById(R.id.tv_title)).getText().toString());
      assertTrue(((TextView) window.getContentView().findViewById(R.id.tv_nr)).getText().toString().contains("《隐私政策》"));
      assertNull(shadowOf(splash).getNextStartedActivity());

      window.getContentView().findViewById(R.id.btn_yes).performClick();

      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(0, next.getIntExtra(MainActivity.TAB, -1));
      assertTrue(splash.isFinishing());
      assertTrue(SPUtils.getInstance().getBoolean(Const.ISONESTART, false));
    }
  }

  @Test
  public void refusingConsentClosesWithoutTheMainScreen() {
    try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
      SplashActivity splash = controller.get();
      consentWindow().getContentView().findViewById(R.id.btn_not).performClick();

      assertNull(shadowOf(splash).getNextStartedActivity());
      assertTrue(splash.isFinishing());
      assertFalse(SPUtils.getInstance().getBoolean(Const.ISONESTART, false));
    }
  }

  @Test
  public void laterStartsGoStraightToMain() {
    SPUtils.getInstance().putBoolean(Const.ISONESTART, true);
    try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
      SplashActivity splash = controller.get();
      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(splash.isFinishing());
      assertNull(consentWindow());
    }
  }
}
