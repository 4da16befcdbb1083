package com.syvara.yh.runtang.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import com.syvara.yh.runtang.module.main.MainActivity;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import backend.BackendServer;
import com.syvara.yh.runtang.apiservice.AuthRepository;
import com.syvara.yh.runtang.di.AuthServiceModule;
import com.syvara.yh.runtang.di.RetrofitModule;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.bean.User;
import com.syvara.yh.runtang.util.UserUtil;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the backend stand-in for screen tests and waits, bounded, for their background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenJobTest {
  protected static BackendServer server;

  @BeforeClass
  public static void startServer() throws IOException {
    server = BackendServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.close();
  }

  /**
   * Opens the main screen on the given tab as on a first start: the user declines the location
   * permission, the app takes the server's project, then the menu brings the bottom tabs.
   */
  protected static MainActivity openMain(int tab) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), tab)).setup().get();
    waitFor("the bottom tabs", () -> {
      ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
      if (request != null && main.getPermissionHintWindow() != null) {
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
      }
      return !main.getMBinding().bottomTabView.getTabs().isEmpty();
    });
    return main;
  }

  /** Logs in by password through the app's AuthRepository and keeps the user, as the login screen does. */
  protected static void logIn(String phone, String password) {
    RetrofitModule m = new RetrofitModule();
    OkHttpClient client = m.provideOkHttpClient(m.provideParamInterceptor(), m.provideLoggingInterceptor(),
        m.provideHeaderInterceptor());
    AuthRepository auth = new AuthRepository(new AuthServiceModule().provideService(
        m.provideRetrofit(client, m.provideConverterFactory(), m.provideCallAdapterFactory())));
    User user = auth.loginByPassword(phone, password).blockingFirst().getData();
    UserUtil.INSTANCE.save(user);
    SPUtils.getInstance().putString("userKey", user.getKey());
  }

  /** The url extra of the screen the activity started last (a web page's address). */
  protected static String openedUrl(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
  }

  /** The text of the TextView with this id inside the view. */
  protected static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Runs the main looper and gives the OkHttp/Rx threads time until the condition holds (at most 20 s). */
  protected static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20_000;
    RuntimeException last = null;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        if (condition.getAsBoolean()) return;
      } catch (RuntimeException notYet) {
        last = notYet; // a view or fragment not there yet
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
    throw new AssertionError("timed out waiting for " + what, last);
  }
}
