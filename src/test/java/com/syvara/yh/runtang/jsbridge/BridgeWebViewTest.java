package com.syvara.yh.runtang.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Page and app call each other's handlers; a reply reaches the caller matched by its callback id. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {
  private final BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
  private final ShadowWebView shadow = shadowOf(webView);

  private void fromPage(String json) throws Exception {
    Object bridge = shadow.getJavascriptInterface(BridgeWebView.INTERFACE_NAME);
    Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    send.invoke(bridge, json);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private JSONObject lastToPage() throws Exception {
    String js = shadow.getLastEvaluatedJavascript();
    String literal = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
    return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
  }

  @Test
  public void pageCallsANativeHandlerAndGetsTheReplyUnderItsCallbackId() throws Exception {
    shadow.getWebViewClient().onPageFinished(webView, "https://app.example/");
    List<String> received = new ArrayList<>();
    webView.registerHandler("nativeTo", (data, function) -> {
      received.add(data);
      function.onCallBack("{\"ok\":1}");
    });

    fromPage("{\"handlerName\":\"nativeTo\",\"data\":\"{\\\"url\\\":\\\"index\\\"}\",\"callbackId\":\"js_cb_7\"}");
    JSONObject reply = lastToPage();
    assertEquals("js_cb_7", reply.getString("responseId"));
    assertEquals("{\"ok\":1}", reply.getString("responseData"));

    fromPage("{\"handlerName\":\"nativeTo\",\"data\":{\"url\":\"my\"}}");
    assertEquals("{\"url\":\"index\"}", received.get(0));
    assertEquals("my", new JSONObject(received.get(1)).getString("url"));
    assertEquals("js_cb_7", lastToPage().getString("responseId"));
  }

  @Test
  public void nativeCallsWaitForThePageAndTheReplyReachesItsCallbackOnce() throws Exception {
    List<String> replies = new ArrayList<>();
    webView.callHandler("onClickNavigationBarRight", "{}", replies::add);
    assertNull(shadow.getLastEvaluatedJavascript());

    shadow.getWebViewClient().onPageFinished(webView, "https://app.example/");
    JSONObject call = lastToPage();
    assertEquals("onClickNavigationBarRight", call.getString("handlerName"));
    assertEquals("{}", call.getString("data"));

    String reply = new JSONObject().put("responseId", call.getString("callbackId")).put("responseData", "done").toString();
    fromPage(reply);
    fromPage(reply);
    fromPage("{\"responseId\":\"java_cb_unknown\",\"responseData\":\"x\"}");
    assertEquals(List.of("done"), replies);
  }
}
