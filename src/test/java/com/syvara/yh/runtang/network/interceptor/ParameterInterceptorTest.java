package com.syvara.yh.runtang.network.interceptor;

import static org.junit.Assert.assertEquals;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.Test;

/** What the backend receives: form fields as a JSON object of strings, {} for an empty POST, the token on GETs. */
public class ParameterInterceptorTest {
  private Request sent;

  private Request send(Request request) throws Exception {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new ParameterInterceptor())
        .addInterceptor(chain -> {
          sent = chain.request();
          return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
              .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        })
        .build();
    client.newCall(request).execute().close();
    return sent;
  }

  private static String body(Request request) throws Exception {
    Buffer buffer = new Buffer();
    request.body().writeTo(buffer);
    return buffer.readUtf8();
  }

  @Test
  public void formFieldsBecomeAJsonObjectOfStrings() throws Exception {
    FormBody form = new FormBody.Builder().add("currentPage", "1").add("flag", "true").add("keywords", "a b&c").build();
    Request request = send(new Request.Builder().url("http://127.0.0.1/server-api/list").post(form).build());
    assertEquals("json", request.body().contentType().subtype());
    JSONObject json = new JSONObject(body(request));
    assertEquals(3, json.length());
    assertEquals("1", json.get("currentPage"));
    assertEquals("true", json.get("flag"));
    assertEquals("a b&c", json.get("keywords"));
  }

  @Test
  public void anEmptyPostBecomesAnEmptyJsonObject() throws Exception {
    Request request = send(new Request.Builder().url("http://127.0.0.1/server-api/list")
        .post(RequestBody.create(new byte[0], null)).build());
    assertEquals("{}", body(request));
  }

  @Test
  public void getCarriesTheTokenQueryAndOtherBodiesPassUnchanged() throws Exception {
    Request get = send(new Request.Builder().url("http://127.0.0.1/server-api/mail?contractKey=c1").build());
    assertEquals("c1", get.url().queryParameter("contractKey"));
    assertEquals("YOUR_API_TOKEN", get.url().queryParameter("token"));

    Request json = send(new Request.Builder().url("http://127.0.0.1/server-api/record")
        .post(RequestBody.create("{\"openStatus\":1}", MediaType.get("application/json"))).build());
    assertEquals("{\"openStatus\":1}", body(json));
    MultipartBody multipart = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", "image").build();
    Request upload = send(new Request.Builder().url("http://127.0.0.1/server-api/files/uploads").post(multipart).build());
    assertEquals(multipart, upload.body());
  }
}
