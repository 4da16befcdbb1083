package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.module.house.ui.HouseFragment;
import com.syvara.yh.runtang.module.house.ui.HouseFragmentNew;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;

/** The houses tab shows one tab per layout and the layout's rooms; a room opens its H5 page. */
public class HouseTabTest extends ScreenJobTest {

  @Test
  public void layoutTabsRoomRowsAndARowOpensItsPage() {
    MainActivity main = openMain(0);
    HouseFragment[] house = new HouseFragment[1];
    HouseFragmentNew[] page = new HouseFragmentNew[1];
    waitFor("the first layout's rooms", () -> {
      house[0] = (HouseFragment) main.getSupportFragmentManager().findFragmentByTag("spacegoods");
      page[0] = (HouseFragmentNew) house[0].getChildFragmentManager().getFragments().get(0);
      if (page[0].getAdapter().getData().size() == 2) return true;
      throw new IllegalStateException("pages " + house[0].getChildFragmentManager().getFragments()
          + " rows " + page[0].getAdapter().getData());
    });
    ScrollIndicatorView tabs = house[0].requireView().findViewById(R.id.scroll_indicator_view);
    assertEquals(2, tabs.getIndicatorAdapter().getCount());
    assertEquals("一居室", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());

    RecyclerView list = page[0].requireView().findViewById(R.id.recycler_view);
    list.scrollToPosition(1); // past the layout header
    View[] rows = new View[1];
    waitFor("the first room row laid out", () ->
        (rows[0] = list.findViewHolderForAdapterPosition(1).itemView) != null);
    View row = rows[0];
    assertEquals("精装一居·A", ((TextView) row.findViewById(R.id.title)).getText().toString());
    row.performClick();
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
    assertTrue(web.getStringExtra("url").endsWith("project/house/type/details?productItemKey=item-dh-a"));
  }
}
