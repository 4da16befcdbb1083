package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.community.ActivityFragment;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;

/** The community tab's activities; a row opens its page by the activity's type, 立即报名 needs a login. */
public class ActivitiesTest extends ScreenJobTest {

  private static RecyclerView activities(MainActivity main) {
    RecyclerView[] list = new RecyclerView[1];
    waitFor("the activities", () -> {
      Fragment community = main.getSupportFragmentManager().findFragmentByTag("community");
      for (Fragment f : community.getChildFragmentManager().getFragments()) {
        if (f instanceof ActivityFragment) list[0] = f.requireView().findViewById(R.id.recycler_view);
      }
      return list[0].getAdapter().getItemCount() == 3;
    });
    return list[0];
  }

  private static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    View[] row = new View[1];
    waitFor("row " + position, () -> (row[0] = list.findViewHolderForAdapterPosition(position).itemView) != null);
    return row[0];
  }

  @Test
  public void aRowOpensItsPageByTypeAndApplyOpensTheSignUpPage() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(2);
    RecyclerView list = activities(main);

    View reading = row(list, 0);
    assertEquals("邻里读书会", ((TextView) reading.findViewById(R.id.tv_title)).getText().toString());
    reading.performClick();
    assertEquals("https://app.example/activity/offline/album?id=act-reading", openedUrl(main));
    reading.findViewById(R.id.text_join).performClick();
    assertEquals("https://app.example/activity/offline/details?id=act-reading", openedUrl(main));

    View survey = row(list, 1);
    assertEquals(View.GONE, survey.findViewById(R.id.text_join).getVisibility());
    survey.performClick();
    assertEquals("https://app.example/activity/survey?activitKey=act-move-in", openedUrl(main));
    row(list, 2).performClick();
    assertEquals("https://app.example/activity/survey?activitKey=act-vote", openedUrl(main));
  }

  @Test
  public void applyWithoutALoginOpensTheLoginScreen() {
    MainActivity main = openMain(2);
    View reading = row(activities(main), 0);
    shadowOf(main).clearNextStartedActivities();
    reading.findViewById(R.id.text_join).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginAuthCodeActivity.class.getName(), next.getComponent().getClassName());
    assertNull(shadowOf(main).getNextStartedActivity());
  }
}
