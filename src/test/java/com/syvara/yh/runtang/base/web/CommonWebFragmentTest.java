package com.syvara.yh.runtang.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.util.UserUtil;
import com.syvara.yh.runtang.view.HeaderBar;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.jsbridge.BridgeWebView;
import java.lang.reflect.Method;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web screen loads its url and answers the page's bridge calls (open another page, dial,
 * user info, native screens, project choice, navigation bar).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {
  private final CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class,
      CommonWebActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "https://app.example/project/user/info"))
      .setup().get();
  private final BridgeWebView web = activity.findViewById(R.id.wv_content);

  private void fromPage(String json) throws Exception {
    fromPage(web, json);
  }

  static void fromPage(BridgeWebView web, String json) throws Exception {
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

  @Test
  public void getUserInfoAnswersTheUserWithTheStoredKeysAndProject() throws Exception {
    UserUtil.INSTANCE.saveTokenAndKey("public-key-1", "token-1");
    SPUtils.getInstance().putString("KEY_CURRENT_PROJECT_ID", "p-donghu");
    SPUtils.getInstance().putString("user_detail", "{\"key\":\"u-1001\",\"nickname\":\"小林\",\"phone\":\"13800000001\"}");
    shadowOf(web).getWebViewClient().onPageFinished(web, "https://app.example/project/user/info");

    fromPage("{\"handlerName\":\"getUserInfo\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}");
    // the user detail is read off the main thread
    for (int i = 0; i < 100 && !shadowOf(web).getLastEvaluatedJavascript().contains("cb_1"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    String js = shadowOf(web).getLastEvaluatedJavascript();
    JSONObject reply = new JSONObject(new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getString(0));
    assertEquals("cb_1", reply.getString("responseId"));
    JSONObject user = new JSONObject(reply.getString("responseData"));
    assertEquals("public-key-1", user.getString("publicKey"));
    assertEquals("token-1", user.getString("token"));
    assertEquals("p-donghu", user.getString("projectKey"));
    assertEquals("13800000001", user.getString("userPhone"));
    assertEquals("小林", user.getString("nickname"));
  }

  @Test
  public void nativeToOpensTheAppScreenAskedForAndClosesThePage() throws Exception {
    String[] urls = {"index", "life", "community", "my"};
    for (int tab = 0; tab < urls.length; tab++) {
      CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
          CommonWebActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "https://app.example/")).setup().get();
      fromPage(page.findViewById(R.id.wv_content), "{\"handlerName\":\"nativeTo\",\"data\":\"{\\\"url\\\":\\\"" + urls[tab] + "\\\"}\"}");
      Intent next = shadowOf(page).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(tab, next.getIntExtra(MainActivity.TAB, -1));
      assertTrue(page.isFinishing());
    }
    fromPage("{\"handlerName\":\"nativeTo\",\"data\":\"{\\\"url\\\":\\\"login\\\"}\"}");
    assertEquals(LoginAuthCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void changeProjectReturnsTheChosenProject() throws Exception {
    fromPage("{\"handlerName\":\"changeProject\",\"data\":\"{\\\"key\\\":\\\"p-guanggu\\\",\\\"name\\\":\\\"光谷店\\\"}\"}");
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("p-guanggu", shadowOf(activity).getResultIntent().getStringExtra("projectKey"));
    assertEquals("光谷店", shadowOf(activity).getResultIntent().getStringExtra("projectName"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void setNavigationBarStylesTheTitleBar() throws Exception {
    HeaderBar bar = activity.findViewById(R.id.hb_bar);
    fromPage("{\"handlerName\":\"setNavigationBar\",\"data\":\"{\\\"isBack\\\":false,"
        + "\\\"titleColor\\\":\\\"#FF0000\\\",\\\"right\\\":\\\"保存\\\",\\\"rightColor\\\":\\\"#00FF00\\\"}\"}");
    assertFalse(bar.getLeftView().getVisibility() == View.VISIBLE);
    assertEquals(Color.RED, bar.getTitleView().getCurrentTextColor());
    TextView right = bar.getRightView();
    assertEquals("保存", right.getText().toString());
    assertEquals(View.VISIBLE, right.getVisibility());
    assertEquals(Color.GREEN, right.getCurrentTextColor());
  }
}
