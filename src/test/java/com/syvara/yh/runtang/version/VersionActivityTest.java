package com.syvara.yh.runtang.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.bean.MenuData;
import com.syvara.yh.runtang.extend.ExtendKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu item with code vision-number opens the version screen, which shows the installed version. */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

  @Test
  public void theVersionMenuItemOpensTheScreenShowingTheInstalledVersion() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment profile = new Fragment();
    host.getSupportFragmentManager().beginTransaction().add(profile, "my").commitNow();
    MenuData.Function item = new Gson().fromJson(
        "{\"code\":\"vision-number\",\"jumpType\":\"2\",\"name\":\"版本号\",\"disable\":false}", MenuData.Function.class);

    assertTrue(ExtendKt.startToWeb(profile, item));
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(VersionActivity.class.getName(), next.getComponent().getClassName());
    VersionActivity version = Robolectric.buildActivity(VersionActivity.class, next).setup().get();
    assertEquals("当前版本号:1.3.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
  }
}
