package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.community.CommunityFragment;
import com.syvara.yh.runtang.module.community.TopicFragment;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the community tab's topics, like then unlike moves the count up then down again; the like's
 * loading dialog is gone once it is answered.
 */
public class CommunityTabTest extends ScreenJobTest {

  @Test
  public void likeThenUnlikeATopic() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(2);
    CommunityFragment[] community = new CommunityFragment[1];
    waitFor("the community tab", () ->
        (community[0] = (CommunityFragment) main.getSupportFragmentManager().findFragmentByTag("community")).isResumed());
    ScrollIndicatorView tabs = community[0].requireView().findViewById(R.id.indicator_view);
    ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();

    TopicFragment[] topics = new TopicFragment[1];
    waitFor("the topics", () -> {
      for (Fragment f : community[0].getChildFragmentManager().getFragments()) {
        if (f instanceof TopicFragment) topics[0] = (TopicFragment) f;
      }
      RecyclerView list = topics[0].requireView().findViewById(R.id.recycler_view);
      return topics[0].isResumed() && list.getChildAt(0).findViewById(R.id.text_content) != null;
    });
    RecyclerView list = topics[0].requireView().findViewById(R.id.recycler_view);
    TextView support = list.getChildAt(0).findViewById(R.id.text_support);
    assertEquals("楼下新开的咖啡店不错", ((TextView) list.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
    assertEquals("1", support.getText().toString());

    support.performClick();
    waitFor("the like", () -> textOfFirstRow(list).equals("2"));
    assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    // the changed row is bound again, in a new holder
    list.getChildAt(0).findViewById(R.id.text_support).performClick();
    waitFor("the unlike", () -> textOfFirstRow(list).equals("1"));
  }

  private static String textOfFirstRow(RecyclerView list) {
    View row = list.getChildAt(0);
    return ((TextView) row.findViewById(R.id.text_support)).getText().toString();
  }
}
