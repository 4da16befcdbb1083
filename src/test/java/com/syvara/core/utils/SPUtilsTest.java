package com.syvara.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.syvara.core.app.LibraryConfig;
import com.syvara.yh.runtang.constant.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SPUtils reads and writes the app's preference file; remove brings back the default. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

  @Test
  public void roundTripThroughTheAppPreferenceFile() {
    Application app = RuntimeEnvironment.getApplication();
    LibraryConfig.getInstance().init(app);
    SPUtils sp = SPUtils.getInstance();

    sp.putString(SPUtils.TOKEN_KEY, "t-1");
    sp.putBoolean("isImLogin", true);
    assertEquals("t-1", sp.getString(SPUtils.TOKEN_KEY, ""));
    assertTrue(sp.getBoolean("isImLogin", false));
    assertEquals("t-1", app.getSharedPreferences(Const.SPUTIL_FILE_NAME, Context.MODE_PRIVATE)
        .getString(SPUtils.TOKEN_KEY, null));

    sp.remove(SPUtils.TOKEN_KEY);
    sp.remove("isImLogin");
    assertEquals("", sp.getString(SPUtils.TOKEN_KEY, ""));
    assertFalse(sp.getBoolean("isImLogin", false));
  }
}
