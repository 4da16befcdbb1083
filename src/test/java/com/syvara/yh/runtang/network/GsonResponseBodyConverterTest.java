package com.syvara.yh.runtang.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;

/** The response envelope: rows become data, other answers are data whole, success:false is an error. */
public class GsonResponseBodyConverterTest {
  private final Gson gson = new Gson();

  private <T> T convert(TypeToken<T> type, String json) throws Exception {
    GsonResponseBodyConverter<T> converter = new GsonResponseBodyConverter<>(gson, gson.getAdapter(type));
    return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
  }

  @Test
  public void rowsBecomeData() throws Exception {
    Results<List<Map<String, String>>> results = convert(new TypeToken<Results<List<Map<String, String>>>>() {},
        "{\"code\":\"200\",\"success\":true,\"message\":\"ok\",\"rows\":[{\"name\":\"A\"},{\"name\":\"B\"}]}");
    assertTrue(results.getSuccess());
    assertEquals(2, results.getData().size());
    assertEquals("B", results.getData().get(1).get("name"));
    assertEquals("", results.getKey());
  }

  @Test
  public void withoutRowsTheWholeAnswerIsDataAndAllKeepsTheRawJson() throws Exception {
    Results<Map<String, Object>> results = convert(new TypeToken<Results<Map<String, Object>>>() {},
        "{\"code\":\"200\",\"success\":true,\"message\":\"ok\",\"key\":\"k1\",\"token\":\"t\"}");
    assertEquals("t", results.getData().get("token"));
    assertEquals("k1", results.getKey());
    assertTrue(results.getAll().contains("\"token\":\"t\""));
  }

  @Test
  public void falseSuccessIsAnApiExceptionWithTheServersCode() throws Exception {
    try {
      convert(new TypeToken<Results<Object>>() {}, "{\"code\":\"666\",\"success\":false,\"message\":\"expired\"}");
      fail();
    } catch (ApiException e) {
      assertEquals("666", e.getCode());
      assertEquals("expired", e.getErrMsg());
    }
  }

  @Test
  public void anAnswerWithoutTheEnvelopeIsAnApiExceptionWithAnEmptyCode() throws Exception {
    try {
      convert(new TypeToken<Results<Object>>() {}, "{\"rows\":[]}");
      fail();
    } catch (ApiException e) {
      assertEquals("", e.getCode());
    }
  }
}
