package com.elvitra.app.upgrade.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvitra.app.upgrade.AppUpgradeConfig;
import com.elvitra.app.upgrade.utils.DownloadSpUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upgrade download: the APK is fetched once, a finished version is not fetched again, a partial one is resumed, a failure is reported. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
  private final byte[] apk = new byte[100_000];
  private final AtomicInteger hits = new AtomicInteger();
  private final List<String> events = new ArrayList<>();
  private HttpServer server;
  private Application app;

  @Before
  public void setUp() throws Exception {
    for (int i = 0; i < apk.length; i++) {
      apk[i] = (byte) i;
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/ranged.apk", exchange -> {
      int from = Integer.parseInt(exchange.getRequestHeaders().getFirst("Range").replaceAll("\\D", ""));
      exchange.sendResponseHeaders(206, apk.length - from);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(apk, from, apk.length - from);
      }
    });
    server.createContext("/app.apk", exchange -> {
      hits.incrementAndGet();
      exchange.sendResponseHeaders(200, apk.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(apk);
      }
    });
    server.start();
    app = RuntimeEnvironment.getApplication();
    AppUpgradeConfig.Companion.setApplication(app);
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  private String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  /** Runs one Builder request through a fresh service and returns the last event. */
  private String download(String url, String version) throws Exception {
    UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
    ((UpdateService.LocalBinder) service.onBind(null)).setUpdateProgressListener(new UpdateProgressListener() {
      @Override public void start() { events.add("start"); }
      @Override public void update(int progress) { events.add("update " + progress); }
      @Override public void success() { events.add("success"); }
      @Override public void error() { events.add("error"); }
    });
    UpdateService.Builder.Companion.create(url, version).build(app);
    Intent intent = shadowOf(app).getNextStartedService();
    int before = events.size();
    service.onStartCommand(intent, 0, 1);
    long deadline = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (String e : events.subList(before, events.size())) {
        if (e.equals("success") || e.equals("error")) {
          return e;
        }
      }
      Thread.sleep(20);
    }
    return "timeout";
  }

  @Test
  public void downloadsOnceAndReusesTheFinishedApk() throws Exception {
    assertEquals("success", download(url("/app.apk"), "2.0.1"));
    assertTrue(events.contains("start"));
    assertTrue(events.contains("update 100"));
    File file = new File(new File(app.getExternalCacheDir(), "upgrade"), "app_2.0.1.apk");
    assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

    events.clear();
    assertEquals("success", download(url("/app.apk"), "2.0.1"));
    assertEquals(1, hits.get());
  }

  @Test
  public void aResumedDownloadContinuesFromTheSavedSizeWhenTheFileHoldsMore() throws Exception {
    File file = new File(new File(app.getExternalCacheDir(), "upgrade"), "app_2.0.3.apk");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), Arrays.copyOf(apk, 60_000));
    DownloadSpUtils.INSTANCE.putFileDownloadedSize(file, 50_000);
    assertEquals("success", download(url("/ranged.apk"), "2.0.3"));
    assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void aMissingApkReportsError() throws Exception {
    assertEquals("error", download(url("/missing.apk"), "2.0.2"));
  }
}
