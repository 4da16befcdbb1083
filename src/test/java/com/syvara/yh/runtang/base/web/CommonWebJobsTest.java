package com.syvara.yh.runtang.base.web;

import static com.syvara.yh.runtang.base.web.CommonWebFragmentTest.fromPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.jsbridge.BridgeWebView;
import com.syvara.yh.runtang.module.ScreenJobTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Upload, downloads (and the long-pressed image) and WeChat share, asked for by the page through the bridge, on the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes a saved image
public class CommonWebJobsTest extends ScreenJobTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class,
      CommonWebActivity.Companion.getIntent(app, "https://app.example/project/repair/add")).setup().get();
  private final BridgeWebView web = activity.findViewById(R.id.wv_content);

  @Before
  public void pageLoaded() {
    shadowOf(web).getWebViewClient().onPageFinished(web, "https://app.example/project/repair/add");
  }

  /** Waits for the page's callback with this id and returns the data it carries. */
  private String reply(String callbackId) throws Exception {
    waitFor("the reply to " + callbackId, () -> {
      String js = shadowOf(web).getLastEvaluatedJavascript();
      return js != null && js.contains(callbackId);
    });
    String js = shadowOf(web).getLastEvaluatedJavascript();
    JSONObject message = new JSONObject(new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getString(0));
    assertEquals(callbackId, message.getString("responseId"));
    return message.getString("responseData");
  }

  /** The device's gallery, as far as the picker's result needs it: the type of a picked picture. */
  public static class Gallery extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
  }

  private static byte[] fetch(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    }
  }

  @Test
  public void chooseMediaUploadsTheCompressedPickAndAnswersTheUploadedRows() throws Exception {
    logIn("13800000001", "Runtang@2026");
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    fromPage(web, "{\"handlerName\":\"chooseMedia\",\"callbackId\":\"cb_media\",\"data\":"
        + "\"{\\\"count\\\":1,\\\"mediaType\\\":\\\"image\\\",\\\"sourceType\\\":[\\\"album\\\"]}\"}");
    PopupWindow pop = shadowOf(app).getLatestPopupWindow();
    pop.getContentView().findViewById(R.id.tv_from_photos).performClick();

    // the gallery hands back a PNG through a content uri, as the system picker does
    File picked = new File(app.getFilesDir(), "room.png");
    ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
    Robolectric.setupContentProvider(Gallery.class, "media");
    Uri uri = Uri.parse("content://media/external/images/media/7");
    shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));

    JSONArray files = new JSONArray(reply("cb_media"));
    assertEquals(1, files.length());
    JSONObject file = files.getJSONObject(0);
    assertEquals("image", file.getString("fileType"));
    assertTrue(file.getString("name").endsWith(".jpg"));
    assertTrue(file.getString("fileUrl").endsWith(file.getString("fileKey")));
  }

  @Test
  public void chooseMediaUploadsThePhotoTheCameraTook() throws Exception {
    logIn("13800000001", "Runtang@2026");
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    fromPage(web, "{\"handlerName\":\"chooseMedia\",\"callbackId\":\"cb_camera\",\"data\":"
        + "\"{\\\"count\\\":1,\\\"mediaType\\\":\\\"image\\\",\\\"sourceType\\\":[\\\"camera\\\"]}\"}");
    shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_from_camera).performClick();

    // the camera app writes its photo through the uri it was given, then answers without data
    ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
      ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
    }
    shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

    JSONArray files = new JSONArray(reply("cb_camera"));
    assertEquals(1, files.length());
    assertEquals("image", files.getJSONObject(0).getString("fileType"));
    assertTrue(files.getJSONObject(0).getString("name").endsWith(".jpg"));
  }

  @Test
  public void downloadsGoToTheGalleryAndToAStoredFileTheSecondCallFinds() throws Exception {
    String image = server.baseUrl() + "files/img/notice.png";
    fromPage(web, "{\"handlerName\":\"downloadImages\",\"data\":\"[\\\"" + image + "\\\"]\"}");
    waitFor("the image saved", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());

    String url = server.baseUrl() + "files/img/lease.png";
    fromPage(web, "{\"handlerName\":\"judgeIsHaveFile\",\"callbackId\":\"cb_before\",\"data\":\"" + url + "\"}");
    assertEquals("isSuccess:0", reply("cb_before"));
    fromPage(web, "{\"handlerName\":\"downloadFile\",\"callbackId\":\"cb_download\",\"data\":\"" + url + "\"}");
    assertEquals("isSuccess:1", reply("cb_download"));
    File saved = new File(SPUtils.getInstance().getString("file_name_lease.png", ""));
    assertArrayEquals(fetch(url), Files.readAllBytes(saved.toPath()));
    fromPage(web, "{\"handlerName\":\"judgeIsHaveFile\",\"callbackId\":\"cb_after\",\"data\":\"" + url + "\"}");
    assertEquals("isSuccess:1", reply("cb_after"));
  }

  @Test
  public void aLongPressedImageIsSavedToTheGalleryOnceConfirmed() throws Exception {
    shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
        server.baseUrl() + "files/img/room.png"));
    shadowOf(web).getOnLongClickListener().onLongClick(web);
    ArrayList<View> confirm = new ArrayList<>();
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
    confirm.get(0).performClick();
    waitFor("the image saved", () -> "文件已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
  }

  @Test
  public void onShareWechatWithoutWeChatSaysSoAndTheAppGoesOn() throws Exception {
    fromPage(web, "{\"handlerName\":\"onShareWechat\",\"callbackId\":\"cb_share\",\"data\":\"{\\\"type\\\":\\\"webpage\\\","
        + "\\\"data\\\":{\\\"title\\\":\\\"东湖店\\\",\\\"webpageUrl\\\":\\\"https://app.example/house/1\\\"}}\"}");
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
    waitFor("the toast from the share's worker thread",
        () -> "您的设备没有安装微信，无法完成分享".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void onShareWechatSharesTheWebpageToAFriendThroughWeChat() throws Exception {
    // the WeChat app is a host: the SDK only needs it installed
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    shadowOf(app.getPackageManager()).installPackage(wechat);
    fromPage(web, "{\"handlerName\":\"onShareWechat\",\"callbackId\":\"cb_share\",\"data\":\"{\\\"type\\\":\\\"webpage\\\","
        + "\\\"data\\\":{\\\"title\\\":\\\"东湖店\\\",\\\"description\\\":\\\"两室一厅\\\",\\\"webpageUrl\\\":\\\"https://app.example/house/1\\\"}}\"}");
    Dialog share = ShadowDialog.getLatestDialog();
    share.findViewById(R.id.tv_share_wx).performClick();

    waitFor("the request to WeChat", () -> {
      Intent sent = shadowOf(app).peekNextStartedActivity();
      return sent != null && "com.tencent.mm".equals(sent.getComponent().getPackageName());
    });
    Intent sent = shadowOf(app).getNextStartedActivity();
    assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    assertEquals("https://app.example/house/1", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
    assertEquals("东湖店", sent.getStringExtra("_wxobject_title"));
  }
}
