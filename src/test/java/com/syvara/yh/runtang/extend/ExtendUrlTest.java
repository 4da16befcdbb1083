package com.syvara.yh.runtang.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.syvara.yh.runtang.bean.MenuData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A relative H5 path is put under the H5 host (one slash), an absolute url is opened as given. */
@RunWith(RobolectricTestRunner.class)
public class ExtendUrlTest {
  private String opened(String path) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ExtendKt.toWeb(activity, path, false);
    return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
  }

  @Test
  public void relativePathsGetTheH5HostAndAbsoluteUrlsPassUnchanged() {
    assertEquals("https://app.example/project/user/info", opened("project/user/info"));
    assertEquals("https://app.example/project/user/info", opened("/project/user/info"));
    assertEquals("http://files.example/c.pdf?v=1", opened("http://files.example/c.pdf?v=1"));
    assertEquals("https://app.example/process/reserve/form?houseKey=h1",
        ExtendKt.getUrlWithHost("process/reserve/form?houseKey=", "h1"));
  }

  @Test
  public void aMiniAppItemWithoutAUrlOrWithoutAnIdOpensNothing() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Fragment fragment = new Fragment();
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "menu").commitNow();
    for (String item : new String[] {"{\"jumpType\":\"5\"}", "{\"jumpType\":\"5\",\"url\":\"pages/index?gh_1\"}"}) {
      assertTrue(ExtendKt.startToWeb(fragment, new Gson().fromJson(item, MenuData.Function.class)));
    }
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
