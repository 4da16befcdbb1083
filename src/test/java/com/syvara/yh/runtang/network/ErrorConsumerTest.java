package com.syvara.yh.runtang.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonSyntaxException;
import com.syvara.yh.runtang.base.LoadState;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

/** Each failure becomes the LoadState.Fail the screens show; the server's code (e.g. 666, session expired) is kept. */
@RunWith(RobolectricTestRunner.class)
public class ErrorConsumerTest {
  private final MutableLiveData<LoadState> state = new MutableLiveData<>();
  private String apiError;

  private LoadState.Fail fail(Throwable t) {
    state.setValue(null);
    new ErrorConsumer<Throwable>(state) {
      @Override
      public void onApiError(String code, String msg) {
        apiError = code + ":" + msg;
      }
    }.accept(t);
    shadowOf(Looper.getMainLooper()).idle();
    return (LoadState.Fail) state.getValue();
  }

  @Test
  public void apiErrorsKeepTheServersCodeAndMessage() {
    LoadState.Fail fail = fail(new ApiException("666", "登录已过期"));
    assertEquals("666", fail.getCode());
    assertEquals("登录已过期", fail.getMsg());
    assertEquals("666:登录已过期", apiError);
    assertNull(fail(new ApiException("", "null")));
  }

  @Test
  public void transportAndParseErrorsGetTheirOwnMessages() {
    retrofit2.Response<Object> notFound = retrofit2.Response.error(404, ResponseBody.create("", MediaType.get("text/plain")));
    assertEquals("404", fail(new HttpException(notFound)).getCode());
    assertEquals("数据解析错误", fail(new JsonSyntaxException("x")).getMsg());
    assertEquals("当前网络不可用，请检查网络设置", fail(new UnknownHostException("h")).getMsg());
    assertEquals("请求超时", fail(new SocketTimeoutException()).getMsg());
    assertEquals("boom", fail(new IllegalStateException("boom")).getMsg());
  }
}
