package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.community.SecondHandFragment;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;

/**
 * The community tab's second-hand goods in a two-column grid; a row opens the goods' page,
 * and "+" publishes goods on this tab (a topic on the others).
 */
public class SecondHandTest extends ScreenJobTest {

  @Test
  public void goodsInTwoColumnsOpenTheirPageAndPlusPublishesGoods() {
    logIn("13800000002", "Ajie@2026");
    MainActivity main = openMain(2);
    Fragment[] community = new Fragment[1];
    waitFor("the community tab", () ->
        (community[0] = main.getSupportFragmentManager().findFragmentByTag("community")).isResumed());
    View add = community[0].requireView().findViewById(R.id.text_add_topic);
    add.performClick();
    assertEquals("https://app.example/community/topic/add", openedUrl(main));

    ScrollIndicatorView tabs = community[0].requireView().findViewById(R.id.indicator_view);
    ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
    RecyclerView[] list = new RecyclerView[1];
    waitFor("the goods", () -> {
      for (Fragment f : community[0].getChildFragmentManager().getFragments()) {
        if (f instanceof SecondHandFragment) list[0] = f.requireView().findViewById(R.id.recycler_view);
      }
      return list[0].getChildCount() == 2;
    });
    assertEquals(2, ((StaggeredGridLayoutManager) list[0].getLayoutManager()).getSpanCount());
    View lamp = list[0].findViewHolderForAdapterPosition(0).itemView;
    assertEquals("九成新台灯", ((TextView) lamp.findViewById(R.id.text_content)).getText().toString());
    assertEquals("￥45.0", ((TextView) lamp.findViewById(R.id.text_price)).getText().toString());
    assertEquals("4人想要", ((TextView) lamp.findViewById(R.id.text_want_count)).getText().toString());
    lamp.performClick();
    assertEquals("https://app.example/community/idle/details?id=i-1", openedUrl(main));

    add.performClick();
    assertEquals("https://app.example/community/idle/publish", openedUrl(main));
  }
}
