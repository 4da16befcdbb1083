package com.syvara.yh.runtang.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.jsbridge.BridgeWebView;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.login.ui.LoginPasswordActivity;
import com.syvara.yh.runtang.module.login.ui.RegisterActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.my.ui.MyContractActivity;
import com.syvara.yh.runtang.util.UserUtil;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/** Code and password login, register and logout through the login screens as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  private static final String PHONE = "13800000001";
  private BackendServer server;

  @Before
  public void start() throws Exception {
    server = BackendServer.start();
  }

  @After
  public void stop() {
    server.close();
  }

  private static void type(Activity activity, int inputView, String text) {
    EditText edit = activity.findViewById(inputView).findViewById(R.id.et_content);
    edit.setText(text);
  }

  /** Runs the main looper and gives the OkHttp/Rx threads time until the condition holds (at most 10 s). */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
  }

  private static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  private String sendCode(Activity activity, String phone) throws InterruptedException {
    type(activity, R.id.input_view_phone, phone);
    activity.findViewById(R.id.text_get_auth_code).performClick();
    waitFor(() -> server.sms().lastCode(phone) != null && "验证码已发送".equals(toast()));
    return server.sms().lastCode(phone);
  }

  private static Intent nextStarted(Activity activity) throws InterruptedException {
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  @Test
  public void loginByCodeStoresTheUserAndOpensTheMainScreen() throws Exception {
    LoginAuthCodeActivity activity = Robolectric.buildActivity(LoginAuthCodeActivity.class).setup().get();
    waitFor(() -> !UserUtil.INSTANCE.getToken().isEmpty());
    String token = UserUtil.INSTANCE.getToken();
    String code = sendCode(activity, PHONE);
    TextView getCode = activity.findViewById(R.id.text_get_auth_code);
    waitFor(() -> "59s".equals(getCode.getText().toString()));
    getCode.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(code, server.sms().lastCode(PHONE));
    type(activity, R.id.input_view_auth_code, code);
    activity.findViewById(R.id.btn_login).performClick();

    assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    assertEquals("u-1001", SPUtils.getInstance().getString("userKey", ""));
    assertEquals(PHONE, SPUtils.getInstance().getString("phone", ""));
    assertEquals("u-1001", UserUtil.INSTANCE.getUser().getKey());
    assertEquals(token, UserUtil.INSTANCE.getToken());
  }

  @Test
  public void anEmptyOrMalformedPhoneIsRefused() throws Exception {
    LoginAuthCodeActivity activity = Robolectric.buildActivity(LoginAuthCodeActivity.class).setup().get();
    assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
    type(activity, R.id.input_view_phone, "1380000");
    activity.findViewById(R.id.text_get_auth_code).performClick();
    waitFor(() -> "请输入正确的手机号码".equals(toast()));
    assertNull(server.sms().lastCode("1380000"));

    type(activity, R.id.input_view_auth_code, "123456");
    type(activity, R.id.input_view_phone, "");
    assertFalse(activity.findViewById(R.id.text_get_auth_code).isEnabled());
    assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
  }

  @Test
  public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
    LoginAuthCodeActivity activity = Robolectric.buildActivity(LoginAuthCodeActivity.class).setup().get();
    String code = sendCode(activity, PHONE);
    type(activity, R.id.input_view_auth_code, code.equals("000000") ? "111111" : "000000");
    activity.findViewById(R.id.btn_login).performClick();
    waitFor(() -> "验证码错误".equals(toast()));
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals("", SPUtils.getInstance().getString("userKey", ""));
  }

  private LoginPasswordActivity passwordScreen() throws InterruptedException {
    LoginAuthCodeActivity codeScreen = Robolectric.buildActivity(LoginAuthCodeActivity.class).setup().get();
    codeScreen.findViewById(R.id.text_login_by_password).performClick();
    Intent next = nextStarted(codeScreen);
    assertEquals(LoginPasswordActivity.class.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(LoginPasswordActivity.class, next).setup().get();
  }

  private void loginByPassword() throws InterruptedException {
    LoginPasswordActivity activity = passwordScreen();
    type(activity, R.id.input_view_phone, PHONE);
    type(activity, R.id.input_view_password, "Runtang@2026");
    activity.findViewById(R.id.btn_login).performClick();
    assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
  }

  @Test
  public void loginByPasswordFromTheCodeScreen() throws Exception {
    loginByPassword();
    assertEquals("u-1001", SPUtils.getInstance().getString("userKey", ""));
    assertTrue(UserUtil.INSTANCE.isLogin());
  }

  @Test
  public void aLoginForAResultSwitchedToPasswordReturnsToTheCaller() throws Exception {
    LoginAuthCodeActivity codeScreen = Robolectric.buildActivity(LoginAuthCodeActivity.class,
        LoginAuthCodeActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
    codeScreen.findViewById(R.id.text_login_by_password).performClick();
    Intent next = nextStarted(codeScreen);
    assertFalse(codeScreen.isFinishing());
    LoginPasswordActivity activity = Robolectric.buildActivity(LoginPasswordActivity.class, next).setup().get();
    type(activity, R.id.input_view_phone, PHONE);
    type(activity, R.id.input_view_password, "Runtang@2026");
    activity.findViewById(R.id.btn_login).performClick();
    waitFor(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertNull(shadowOf(activity).getNextStartedActivity());

    shadowOf(codeScreen).receiveResult(next, Activity.RESULT_OK, null);
    assertTrue(codeScreen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
  }

  @Test
  public void registerFromTheWelcomeLinkLogsTheNewUserIn() throws Exception {
    LoginAuthCodeActivity codeScreen = Robolectric.buildActivity(LoginAuthCodeActivity.class).setup().get();
    TextView welcome = codeScreen.findViewById(R.id.text_welcome);
    Spanned text = (Spanned) welcome.getText();
    ClickableSpan[] spans = text.getSpans(text.length() - 2, text.length(), ClickableSpan.class);
    assertEquals(text.length() - 2, text.getSpanStart(spans[0]));
    spans[0].onClick(welcome);
    Intent next = nextStarted(codeScreen);
    assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

    RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    String phone = "13900000009";
    type(activity, R.id.input_view_name, "小王");
    String code = sendCode(activity, phone);
    type(activity, R.id.input_view_auth_code, code);
    type(activity, R.id.input_view_password, "Wang@2026");
    type(activity, R.id.input_view_confirm_password, "Wang@2026");
    ((android.widget.CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
    assertTrue(activity.findViewById(R.id.btn_register).isEnabled());
    activity.findViewById(R.id.btn_register).performClick();

    assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    assertEquals("注册成功", toast());
    assertEquals(phone, SPUtils.getInstance().getString("phone", ""));
    assertTrue(SPUtils.getInstance().getString("userKey", "").startsWith("u-"));
    assertEquals(phone, UserUtil.INSTANCE.getUserDetail().getPhone());
  }

  @Test
  public void anExpiredSessionLogsOutAndOpensTheLoginScreen() throws Exception {
    loginByPassword();
    server.expireToken(UserUtil.INSTANCE.getToken());
    MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
    Intent next = nextStarted(contracts);
    assertEquals(LoginAuthCodeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("请先登录后再查看", toast());
    assertFalse(UserUtil.INSTANCE.isLogin());
    assertEquals("", SPUtils.getInstance().getString("userKey", ""));
    assertEquals("", UserUtil.INSTANCE.getToken());
  }

  @Test
  public void thePagesNativeToLogoutClearsTheUserAndFetchesAFreshToken() throws Exception {
    loginByPassword();
    String oldToken = UserUtil.INSTANCE.getToken();
    CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class,
        CommonWebActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), server.baseUrl())).setup().get();
    BridgeWebView webView = web.findViewById(R.id.wv_content);
    ShadowWebView shadow = shadowOf(webView);
    shadow.getWebViewClient().onPageFinished(webView, server.baseUrl());
    Object bridge = shadow.getJavascriptInterface("RunTangJsBridge");
    Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    send.invoke(bridge, "{\"handlerName\":\"nativeTo\",\"data\":{\"url\":\"logout\"}}");

    assertEquals(MainActivity.class.getName(), nextStarted(web).getComponent().getClassName());
    assertFalse(UserUtil.INSTANCE.isLogin());
    assertEquals("", SPUtils.getInstance().getString("userKey", ""));
    assertFalse(UserUtil.INSTANCE.getToken().isEmpty());
    assertNotEquals(oldToken, UserUtil.INSTANCE.getToken());
  }
}
