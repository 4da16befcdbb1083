package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.my.ui.InformSettingActivity;
import com.syvara.yh.runtang.module.my.ui.MyContractActivity;
import com.syvara.yh.runtang.module.my.ui.ProfileFragment;
import com.syvara.yh.runtang.module.my.ui.ShowPDFActivity;
import com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel;
import com.syvara.yh.runtang.view.HeaderBar;
import com.zyyoona7.wheel.WheelView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab, its contracts menu and its push-settings item. */
public class ProfileTabTest extends ScreenJobTest {

  private static ProfileFragment profile(MainActivity main) {
    ProfileFragment[] profile = new ProfileFragment[1];
    waitFor("the profile tab", () ->
        (profile[0] = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("my")).isResumed());
    return profile[0];
  }

  private static Intent nextStarted(Activity activity) {
    Intent[] next = new Intent[1];
    // the location request openMain made, which has no component, is passed over
    waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
        && next[0].getComponent() != null);
    return next[0];
  }

  @Test
  public void switchingTheRentedHomeFromTheHeader() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(3);
    ProfileFragment profile = profile(main);
    View header = profile.requireView();
    waitFor("the user's header", () -> text(header, R.id.text_address).equals("东湖社区 1栋1单元302"));
    assertEquals("小棠", text(header, R.id.text_user_name));
    assertEquals("已认证", text(header, R.id.text_verify_status));
    // the arrow shows from the start; a tap counts once the user's homes are counted
    ProfileViewModel homes = new ViewModelProvider(profile).get(ProfileViewModel.class);
    waitFor("the count of a user with two homes", () -> Integer.valueOf(2).equals(homes.getRentSize().getValue()));
    assertEquals(View.VISIBLE, header.findViewById(R.id.iv_address).getVisibility());
    int[] tabMenus = new int[1];
    main.getMViewModel().getMenuData().observeForever(m -> {
      if (!m.getBottomList().isEmpty()) tabMenus[0]++;
    });
    int held = tabMenus[0]; // observeForever hands over at once the menu the screen holds

    header.findViewById(R.id.ll_address).performClick();
    PopupWindow[] picker = new PopupWindow[1];
    // the main screen's message window may still be on its way; the picker is the one with the wheel
    waitFor("the home picker", () ->
        (picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).isShowing()
            && picker[0].getContentView().findViewById(R.id.wheel_view) != null);
    WheelView<?> wheel = picker[0].getContentView().findViewById(R.id.wheel_view);
    assertEquals("光谷社区 1栋1单元801", wheel.getDisplayedValues()[1]);
    wheel.setValue(1); // the user turns the wheel one row on
    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
    picker[0].getContentView().findViewById(R.id.text_confirm).performClick();

    waitFor("the switch", () -> text(header, R.id.text_address).equals("光谷社区 1栋1单元801"));
    assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    waitFor("the tab menu reloaded", () -> tabMenus[0] == held + 1);
  }

  /** Profile tab, 我的合同, 下载 on the first contract, then 查看: the saved contract's PDF screen. */
  private static ShowPDFActivity savedContract(String phone, String password) {
    logIn(phone, password);
    MainActivity main = openMain(3);
    ViewGroup nav = profile(main).requireView().findViewById(R.id.ll_my_contract_nav);
    waitFor("the contract menu", () -> nav.getChildCount() > 0);
    assertEquals("我的合同", text(nav.getChildAt(0), R.id.tv_title));
    nav.getChildAt(0).performClick();
    Intent next = nextStarted(main);
    assertEquals(MyContractActivity.class.getName(), next.getComponent().getClassName());

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class, next).setup().get();
    RecyclerView list = contracts.findViewById(R.id.recycler_view);
    TextView[] button = new TextView[1];
    waitFor("the contracts", () -> (button[0] = list.getChildAt(0).findViewById(R.id.text_download)) != null);
    assertEquals("下载", button[0].getText().toString());
    button[0].performClick();
    waitFor("the download", () -> text(list.getChildAt(0), R.id.text_download).equals("查看"));
    list.getChildAt(0).findViewById(R.id.text_download).performClick();
    Intent view = nextStarted(contracts);
    assertEquals(ShowPDFActivity.class.getName(), view.getComponent().getClassName());
    return Robolectric.buildActivity(ShowPDFActivity.class, view).setup().get();
  }

  @Test
  public void aDownloadedContractIsViewedAndMailed() throws Exception {
    ShowPDFActivity pdf = savedContract("13800000001", "Runtang@2026");
    String path = SPUtils.getInstance().getString("contract_ct-1", "");
    assertEquals(path, pdf.getPath());
    byte[] bytes = Files.readAllBytes(new File(path).toPath());
    assertTrue(new String(bytes, 0, 5, "US-ASCII").equals("%PDF-"));
    // the contract's one page is drawn, then the screen says it has loaded
    assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
    PDFView view = pdf.findViewById(R.id.pdfView);
    assertEquals(1, view.getPageCount());
    ViewGroup pages = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
    assertEquals(1, pages.getChildCount());
    Drawable page = ((ImageView) pages.getChildAt(0)).getDrawable();
    assertTrue("the page is drawn", page instanceof BitmapDrawable);

    TextView send = ((HeaderBar) pdf.findViewById(R.id.hb_bar)).getRightView();
    assertEquals("发送邮件", send.getText().toString());
    send.performClick();
    waitFor("the mail", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("ct-1", server.sentMails().get(0).get("contractKey").getAsString());
    assertEquals("xiaotang@example.com", server.sentMails().get(0).get("to").getAsString());
  }

  @Test
  public void withoutAMailAddressSendingOpensTheUsersInfoPage() {
    ShowPDFActivity pdf = savedContract("13800000002", "Ajie@2026");
    ((HeaderBar) pdf.findViewById(R.id.hb_bar)).getRightView().performClick();
    Intent web = nextStarted(pdf);
    assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
    assertTrue(web.getStringExtra("url").endsWith("project/user/info"));
  }

  @Test
  public void pushSettingsShowTheStateAndOpenTheSystemSettings() {
    MainActivity main = openMain(3);
    RecyclerView grid = profile(main).requireView().findViewById(R.id.profile_item_recycler2);
    View[] item = new View[1];
    waitFor("the push settings item", () -> {
      item[0] = grid.getChildAt(grid.getChildCount() - 1);
      return text(item[0], R.id.title).equals("消息推送设置");
    });
    item[0].performClick();
    Intent next = nextStarted(main);
    assertEquals(InformSettingActivity.class.getName(), next.getComponent().getClassName());

    Context app = RuntimeEnvironment.getApplication();
    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    ResolveInfo screen = new ResolveInfo();
    screen.activityInfo = new android.content.pm.ActivityInfo();
    screen.activityInfo.packageName = "com.android.settings";
    screen.activityInfo.name = "NotificationSettings";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, screen);
    ActivityController<InformSettingActivity> controller =
        Robolectric.buildActivity(InformSettingActivity.class, next).setup();
    InformSettingActivity inform = controller.get();
    assertEquals("未开启", text(inform.getWindow().getDecorView(), R.id.tv_state));

    inform.findViewById(R.id.ll_navigation).performClick();
    Intent opened = shadowOf(inform).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
    assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    controller.pause().resume(); // back from the system settings
    assertEquals("已开启", text(inform.getWindow().getDecorView(), R.id.tv_state));
  }
}
