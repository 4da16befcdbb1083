package com.syvara.yh.runtang.apiservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvara.yh.runtang.bean.UploadFilesVO;
import com.syvara.yh.runtang.network.ResponseConverterFactory;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** A download keeps the file's bytes; an upload reads the server's rows from the raw reply. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
  private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
  private static final String UPLOADED = "{\"code\":\"200\",\"success\":true,\"message\":\"ok\",\"total\":1,"
      + "\"rows\":[{\"key\":\"f1\",\"name\":\"a.jpg\",\"sourceUrl\":\"https://files.example/a.jpg\"}]}";

  private ApiService service(retrofit2.Converter.Factory converter) {
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      boolean upload = chain.request().url().encodedPath().endsWith("files/uploads");
      ResponseBody body = upload ? ResponseBody.create(UPLOADED, MediaType.get("application/json"))
          : ResponseBody.create(IMAGE, MediaType.get("image/png"));
      return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
    }).build();
    return new Retrofit.Builder().baseUrl("http://127.0.0.1/server-api/").client(client).addConverterFactory(converter)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
  }

  private final ApiRepository repository = new ApiRepository(service(ResponseConverterFactory.create()),
      service(ScalarsConverterFactory.create()));

  @Test
  public void downloadSavesTheResponseBytes() throws Exception {
    File file = repository.download("http://127.0.0.1/files/a.png").blockingFirst().getData();
    assertTrue(file.isFile());
    assertArrayEquals(IMAGE, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void uploadReadsTheRowsOfTheRawReply() throws Exception {
    File photo = File.createTempFile("photo", ".jpg");
    List<String> paths = new ArrayList<>();
    paths.add(photo.getAbsolutePath());
    UploadFilesVO uploaded = repository.uploadFiles(paths, "image").blockingFirst().getData();
    assertEquals(1, uploaded.getRows().size());
    assertEquals("f1", uploaded.getRows().get(0).getKey());
    assertEquals("https://files.example/a.jpg", uploaded.getRows().get(0).getSourceUrl());
  }
}
