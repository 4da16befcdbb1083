package com.syvara.yh.runtang.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvara.core.utils.SPUtils;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.bean.Bounced;
import com.syvara.yh.runtang.bean.MenuData;
import com.syvara.yh.runtang.constant.Const;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen's injection, its menu tabs and its popup queue. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static final String MENU = "{\"bottomList\":["
      + "{\"code\":\"spacegoods\",\"key\":\"k-house\",\"name\":\"house\"},"
      + "{\"code\":\"life\",\"key\":\"k-life\",\"name\":\"life\"},"
      + "{\"code\":\"doorlock\",\"key\":\"k-lock\",\"name\":\"lock\"},"
      + "{\"code\":\"community\",\"key\":\"k-community\",\"name\":\"community\"},"
      + "{\"code\":\"my\",\"key\":\"k-my\",\"name\":\"my\"}]}";

  @Before
  public void requestsGoToThisMachine() {
    // nothing listens there: the screens' requests fail, which these tests do not rely on
    System.setProperty("runtang.api.url", "http://127.0.0.1:9/server-api/");
  }

  @After
  public void clearRequestSetting() {
    System.clearProperty("runtang.api.url");
  }

  @Test
  public void hiltInjectsTheRepositoryAndBuildsTheViewModelThroughItsAssistedFactory() {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      assertNotNull(activity.mRepo);
      assertSame(activity.getMViewModel(), new ViewModelProvider(activity).get(MainViewModel.class));
    }
  }

  @Test
  public void theMenuBuildsTheTabsStoresEachTabKeyAndOpensTheRequestedTab() {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), 2)).setup()) {
      MainActivity activity = controller.get();
      activity.getMViewModel().getMenuData().setValue(new Gson().fromJson(MENU, MenuData.class));
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(5, activity.getMBinding().bottomTabView.getTabs().size());
      // tab 2 is the community tab, fourth in this menu
      assertEquals(3, activity.getMBinding().bottomTabView.getCurrentIndex());
      assertEquals("k-life", SPUtils.getInstance().getString(Const.INSTANCE.getMENU_LIFE_KEY(), ""));
      assertEquals("k-my", SPUtils.getInstance().getString(Const.INSTANCE.getMENU_MY_KEY(), ""));
      assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("community"));
    }
  }

  @Test
  public void dismissingAPopupShowsTheNextUntilTheQueueEnds() {
    try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
      MainActivity activity = controller.get();
      List<Bounced> queue = new Gson().fromJson("["
          + "{\"title\":\"first\",\"content\":\"c1\",\"confirmText\":\"open\",\"cancelText\":\"later\",\"primaryKey\":\"p1\"},"
          + "{\"title\":\"second\",\"content\":\"c2\",\"confirmText\":\"open\",\"cancelText\":\"later\",\"primaryKey\":\"p2\"}]",
          new TypeToken<List<Bounced>>() {}.getType());
      activity.getMViewModel().getBounced().setValue(queue);

      PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      assertEquals("first", ((TextView) first.getContentView().findViewById(R.id.tv_title)).getText().toString());
      first.getContentView().findViewById(R.id.btn_not).performClick();

      PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      assertEquals("second", ((TextView) second.getContentView().findViewById(R.id.tv_title)).getText().toString());
      assertFalse(first.isShowing());
      second.getContentView().findViewById(R.id.btn_not).performClick();

      assertSame(second, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
      assertFalse(second.isShowing());
      assertEquals(2, activity.getIndex());
    }
  }
}
