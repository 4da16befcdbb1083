package com.syvara.yh.runtang.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.apiservice.AuthRepository;
import com.syvara.yh.runtang.bean.User;
import com.syvara.yh.runtang.di.AuthServiceModule;
import com.syvara.yh.runtang.di.RetrofitModule;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.util.UserUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

/** The service icon signs the user into IM, gets a seat and opens the chat; a sent message creates the session. */
@RunWith(RobolectricTestRunner.class)
public class TUIC2CChatActivityTest {
  private BackendServer server;

  @Before
  public void startBackend() throws Exception {
    server = BackendServer.start();
  }

  @After
  public void stopBackend() {
    server.close();
    System.clearProperty(BackendServer.URL_PROPERTY);
  }

  /** Logs in as the login screen does: the repository stores token and user, the screen the user key. */
  private String login(String phone) {
    RetrofitModule m = new RetrofitModule();
    OkHttpClient client = m.provideOkHttpClient(m.provideParamInterceptor(), m.provideLoggingInterceptor(),
        m.provideHeaderInterceptor());
    Retrofit objects = m.provideRetrofit(client, m.provideConverterFactory(), m.provideCallAdapterFactory());
    AuthRepository auth = new AuthRepository(new AuthServiceModule().provideService(objects));
    auth.getAuthCode(phone).blockingFirst();
    User user = auth.loginByAuthCode(phone, server.sms().lastCode(phone)).blockingFirst().getData();
    UserUtil.INSTANCE.save(user);
    SPUtils.getInstance().putString("userKey", user.getKey());
    return user.getKey();
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    boolean met;
    while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    assertTrue(met);
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static List<String> texts(View view, List<String> into) {
    if (view instanceof TextView) into.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }
    return into;
  }

  @Test
  public void serviceIconLogsIntoImOpensTheSeatsChatAndASentMessageCreatesTheSession() throws Exception {
    String userKey = login("13800000001");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.ic_kefu).performClick();
    Intent[] chat = new Intent[1];
    waitFor(() -> {
      Intent next = shadowOf(main).getNextStartedActivity();
      // the main screen's location permission request (no component) may come first
      if (next != null && next.getComponent() != null) chat[0] = next;
      return chat[0] != null;
    });
    assertEquals(TUIC2CChatActivity.class.getName(), chat[0].getComponent().getClassName());
    assertTrue(SPUtils.getInstance().getBoolean("isImLogin", false));
    assertEquals("kefu-01", chat[0].getStringExtra("chatId"));

    TUIC2CChatActivity activity = Robolectric.buildActivity(TUIC2CChatActivity.class, chat[0]).setup().get();
    View page = activity.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
    assertNotNull(page);
    assertTrue(texts(page, new ArrayList<>()).contains("在线客服"));
    find(page, EditText.class).setText("你好");
    find(page, Button.class).performClick();
    // the seat with the fewest sessions is handed out next
    waitFor(() -> main.mRepo.getConversationID(userKey).blockingFirst().getData().getSeatId().equals("kefu-02"));
  }
}
