package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.syvara.yh.runtang.network.ApiException;
import com.syvara.yh.runtang.network.GsonResponseBodyConverter;
import com.syvara.yh.runtang.network.Results;
import com.syvara.yh.runtang.network.interceptor.ParameterInterceptor;
import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** J5/J6: token and key, SMS code, login by code and password, the errors (through the app's interceptor and envelope). */
public class AccountJobTest {
  private static final String PHONE = "13800000001";
  private final Gson gson = new Gson();
  private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParameterInterceptor()).build();
  private BackendServer server;
  private String token = "";
  private String publicKey;

  @Before
  public void start() throws Exception {
    server = BackendServer.start();
    Map<String, Object> security = post("uas-2/v1/uas/security", RequestBody.create(new byte[0], null), "\"YOUR_SECRET_KEY\"").getData();
    token = (String) security.get("token");
    publicKey = (String) security.get("publicSecurityCode");
  }

  @After
  public void stop() {
    server.close();
  }

  private Results<Map<String, Object>> post(String path, RequestBody body, String secretKey) throws Exception {
    Request.Builder request = new Request.Builder().url(System.getProperty(BackendServer.URL_PROPERTY) + path)
        .post(body).header("token", token);
    if (secretKey != null) request.header("secretKey", secretKey);
    try (Response response = client.newCall(request.build()).execute()) {
      TypeToken<Results<Map<String, Object>>> type = new TypeToken<Results<Map<String, Object>>>() {};
      return new GsonResponseBodyConverter<>(gson, gson.getAdapter(type)).convert(response.body());
    }
  }

  private Results<Map<String, Object>> postEncrypted(String path, JsonObject plain) throws Exception {
    PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.ENCRYPT_MODE, key);
    byte[] data = plain.toString().getBytes("UTF-8");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int i = 0; i < data.length; i += 117) out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
    String body = gson.toJson(Base64.getEncoder().encodeToString(out.toByteArray()));
    return post(path, RequestBody.create(body, MediaType.get("application/json")), null);
  }

  private String sendCode(String phone) throws Exception {
    JsonObject json = new JsonObject();
    json.addProperty("phone", phone);
    assertTrue(postEncrypted("rtapp/v1/frameworks/systems/user/send/verification/code", json).getSuccess());
    return server.sms().lastCode(phone);
  }

  private JsonObject login(String type, String secretField, String secret) {
    JsonObject json = new JsonObject();
    json.addProperty("identityType", type);
    json.addProperty("identifier", PHONE);
    json.addProperty(secretField, secret);
    return json;
  }

  @Test
  public void loginByCodeThenUserDetail() throws Exception {
    String code = sendCode(PHONE);
    Results<Map<String, Object>> user = postEncrypted("rtapp/v1/frameworks/systems/user/app/login", login("phone", "code", code));
    assertEquals("u-1001", user.getData().get("key"));
    Map<String, Object> detail = post("rtapp/v1/rtapp/user/detail", RequestBody.create(new byte[0], null), null).getData();
    assertEquals("东湖社区 1栋1单元302", detail.get("currentSpaceGoodName"));
  }

  @Test
  public void wrongCodeAndWrongPasswordAreRefusedWithTheServersMessage() throws Exception {
    String code = sendCode(PHONE);
    try {
      postEncrypted("rtapp/v1/frameworks/systems/user/app/login", login("phone", "code", code.equals("000000") ? "111111" : "000000"));
      fail();
    } catch (ApiException e) {
      assertEquals("验证码错误", e.getMessage());
    }
    try {
      postEncrypted("rtapp/v1/frameworks/systems/user/app/login", login("loginname", "credential", "nope"));
      fail();
    } catch (ApiException e) {
      assertEquals("账号或密码错误", e.getMessage());
    }
    assertNotNull(postEncrypted("rtapp/v1/frameworks/systems/user/app/login", login("loginname", "credential", "Runtang@2026")).getData());
  }

  @Test
  public void expiredTokenAnswers666() throws Exception {
    postEncrypted("rtapp/v1/frameworks/systems/user/app/login", login("loginname", "credential", "Runtang@2026"));
    server.expireToken(token);
    try {
      post("rtapp/v1/rtapp/user/detail", RequestBody.create(new byte[0], null), null);
      fail();
    } catch (ApiException e) {
      assertEquals("666", e.getCode());
    }
  }
}
