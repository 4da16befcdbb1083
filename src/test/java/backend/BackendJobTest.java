package backend;

import static org.junit.Assert.fail;

import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.AuthRepository;
import com.syvara.yh.runtang.bean.User;
import com.syvara.yh.runtang.di.ApiServiceModule;
import com.syvara.yh.runtang.di.AuthServiceModule;
import com.syvara.yh.runtang.di.RetrofitModule;
import com.syvara.yh.runtang.network.ApiException;
import com.syvara.yh.runtang.util.UserUtil;
import io.reactivex.Observable;
import java.io.IOException;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

/** Runs the backend stand-in and builds the app's repositories on it with the app's own Dagger modules. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendJobTest {
  static BackendServer server;
  ApiRepository api;
  AuthRepository auth;

  @BeforeClass
  public static void startServer() throws IOException {
    server = BackendServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.close();
  }

  @Before
  public void buildRepositories() {
    UserUtil.INSTANCE.logout();
    RetrofitModule m = new RetrofitModule();
    OkHttpClient client = m.provideOkHttpClient(m.provideParamInterceptor(), m.provideLoggingInterceptor(),
        m.provideHeaderInterceptor());
    Retrofit objects = m.provideRetrofit(client, m.provideConverterFactory(), m.provideCallAdapterFactory());
    Retrofit strings = m.provideStringRetrofit(client, m.provideStringConverterFactory(), m.provideCallAdapterFactory());
    ApiServiceModule services = new ApiServiceModule();
    api = new ApiRepository(services.provideService(objects), services.provideStringService(strings));
    auth = new AuthRepository(new AuthServiceModule().provideService(objects));
  }

  /** Logs in with the SMS code the stand-in's gateway sent. */
  User login(String phone) {
    auth.getAuthCode(phone).blockingFirst();
    return auth.loginByAuthCode(phone, server.sms().lastCode(phone)).blockingFirst().getData();
  }

  /** The server's refusal of the call. */
  static ApiException refusal(Observable<?> call) {
    try {
      call.blockingFirst();
    } catch (RuntimeException e) {
      if (e.getCause() instanceof ApiException) return (ApiException) e.getCause();
      throw e;
    }
    fail("the call was not refused");
    return null;
  }
}
