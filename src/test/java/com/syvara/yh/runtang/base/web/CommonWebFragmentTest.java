package com.syvara.yh.runtang.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.jsbridge.BridgeWebView;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the web screen loads its url and answers the page's bridge calls (open another page, dial). */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {
  private final CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class,
      CommonWebActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "https://app.example/project/user/info"))
      .setup().get();
  private final BridgeWebView web = activity.findViewById(R.id.wv_content);

  private void fromPage(String json) throws Exception {
    Object bridge = shadowOf(web).getJavascriptInterface("RunTangJsBridge");
    Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    send.invoke(bridge, json);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loadsItsUrlAndOpensThePageAskedForUnderTheH5Host() throws Exception {
    assertEquals("https://app.example/project/user/info", shadowOf(web).getLastLoadedUrl());

    fromPage("{\"handlerName\":\"webviewTo\",\"data\":\"{\\\"url\\\":\\\"project/bill/list\\\"}\"}");
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("https://app.example/project/bill/list", next.getStringExtra("url"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void makePhoneCallOpensTheDialer() throws Exception {
    fromPage("{\"handlerName\":\"makePhoneCall\",\"data\":\"{\\\"phoneNumber\\\":\\\"10086\\\"}\"}");
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:10086", dial.getDataString());
  }
}
