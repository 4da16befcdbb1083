package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.life.ui.LifeFragment2;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The life tab's notices, banner, background picture and service grid; finding a housekeeper. */
public class LifeTabTest extends ScreenJobTest {

  private static LifeFragment2 lifeTab(MainActivity main) {
    LifeFragment2[] life = new LifeFragment2[1];
    waitFor("the life tab with its grid, notices and background link", () -> {
      life[0] = (LifeFragment2) main.getSupportFragmentManager().findFragmentByTag("life");
      View view = life[0].requireView();
      return ((RecyclerView) view.findViewById(R.id.recycler_view)).getChildCount() == 4
          && ((ViewGroup) view.findViewById(R.id.view_flipper)).getChildCount() > 0
          && view.findViewById(R.id.life_background).hasOnClickListeners();
    });
    return life[0];
  }

  private static View gridItem(RecyclerView grid, String name) {
    for (int i = 0; i < grid.getChildCount(); i++) {
      View item = grid.getChildAt(i);
      if (((TextView) item.findViewById(R.id.text_name)).getText().toString().equals(name)) return item;
    }
    throw new AssertionError("no grid item " + name);
  }

  @Test
  public void noticesBannerBackgroundAndGridOpenTheirPagesAndAReadNoticeLeavesTheUnreadList() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(1);
    View view = lifeTab(main).requireView();

    RecyclerView grid = view.findViewById(R.id.recycler_view);
    assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    gridItem(grid, "缴费").performClick();
    assertEquals("https://app.example/project/bill/list", openedUrl(main));

    view.findViewById(R.id.life_background).performClick();
    assertEquals("https://app.example/activity/survey?activitKey=survey-2026", openedUrl(main));

    RecyclerView[] banner = new RecyclerView[1];
    waitFor("the banner page", () -> (banner[0] = findRecycler(view.findViewById(R.id.banner_container))).getChildCount() > 0);
    banner[0].getChildAt(0).performClick();
    assertEquals("https://app.example/project/notice/list", openedUrl(main));

    // the project's notices, the pinned one first
    ViewFlipper flipper = view.findViewById(R.id.view_flipper);
    assertEquals(2, flipper.getChildCount());
    TextView first = (TextView) flipper.getChildAt(0);
    assertEquals("12月20日9:00-12:00 1栋停水检修", first.getText().toString());
    first.performClick();
    assertEquals("https://app.example/project/notice/list", openedUrl(main));
    assertEquals(1, flipper.getChildCount());
    waitFor("the notice marked read", () ->
        main.mRepo.getLifeMessageList(true).blockingFirst().getData().size() == 1);
  }

  @Test
  public void findHousekeeperListsTheProjectsKeeperAndATapDialsHim() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(1);
    gridItem(lifeTab(main).requireView().findViewById(R.id.recycler_view), "找管家").performClick();

    RecyclerView[] keepers = new RecyclerView[1];
    waitFor("the housekeeper list", () -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      return dialog.isShowing() && (keepers[0] = dialog.findViewById(R.id.recycler)).getChildCount() == 1;
    });
    TextView keeper = (TextView) keepers[0].getChildAt(0);
    assertEquals("王管家:02788880001", keeper.getText().toString());
    keeper.performClick();
    Intent dial = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:02788880001", dial.getDataString());
  }

  private static RecyclerView findRecycler(View view) {
    if (view instanceof RecyclerView) return (RecyclerView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
