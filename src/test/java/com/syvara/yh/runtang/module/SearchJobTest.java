package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.main.SearchFilterActivity;
import com.syvara.yh.runtang.module.main.SearchHouseActivity;
import com.syvara.yh.runtang.module.main.SearchHouseFragment;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The search box of the main screen opens the filters the server offers; the chosen chips
 * (one price at most, only those chosen after 重置) and the keyword find the houses; reserving one
 * asks a guest to log in first.
 */
public class SearchJobTest extends ScreenJobTest {

  /** The chip with this name in the filter group with this title. */
  private static View chip(LinearLayout groups, String group, String name) {
    for (int g = 0; g < groups.getChildCount(); g++) {
      View filter = groups.getChildAt(g);
      if (!group.equals(((TextView) filter.findViewById(R.id.text_group_title)).getText().toString())) continue;
      ViewGroup chips = filter.findViewById(R.id.flex_layout);
      for (int c = 0; c < chips.getChildCount(); c++) {
        if (name.equals(((TextView) chips.getChildAt(c)).getText().toString())) return chips.getChildAt(c);
      }
    }
    throw new AssertionError("no chip " + group + "/" + name);
  }

  private static Set<String> values(JSONArray array) throws Exception {
    Set<String> set = new HashSet<>();
    for (int i = 0; i < array.length(); i++) set.add(array.getString(i));
    return set;
  }

  @Test
  public void chosenFiltersAndKeywordFindTheHousesAndReservingAsksAGuestToLogIn() throws Exception {
    MainActivity main = openMain(0);
    main.getMBinding().textSearch.performClick();
    Intent toFilters = shadowOf(main).getNextStartedActivity();
    assertEquals(SearchFilterActivity.class.getName(), toFilters.getComponent().getClassName());
    SearchFilterActivity filters = Robolectric.buildActivity(SearchFilterActivity.class, toFilters).setup().get();
    LinearLayout groups = filters.findViewById(R.id.ll_filter);
    waitFor("the server's filter groups", () -> groups.getChildCount() == 4);

    chip(groups, "户型", "两居室").performClick();
    chip(groups, "朝向", "南").performClick();
    filters.findViewById(R.id.text_reset).performClick(); // 重置: only the chips chosen next count
    chip(groups, "价格", "2000-3000元").performClick();
    chip(groups, "价格", "2000元以下").performClick(); // price is a single choice
    chip(groups, "朝向", "北").performClick();
    chip(groups, "朝向", "西").performClick();
    ((EditText) filters.findViewById(R.id.et_search_house)).setText("九折");
    filters.findViewById(R.id.text_search).performClick();

    Intent toResults = shadowOf(filters).getNextStartedActivity();
    assertEquals(SearchHouseActivity.class.getName(), toResults.getComponent().getClassName());
    JSONObject chosen = new JSONObject(toResults.getStringExtra("filter"));
    assertEquals(Set.of("0-2000"), values(chosen.getJSONArray("priceRange")));
    assertEquals(Set.of("北", "西"), values(chosen.getJSONArray("orientations")));
    assertEquals(0, chosen.getJSONArray("groupKeys").length());

    SearchHouseActivity results = Robolectric.buildActivity(SearchHouseActivity.class, toResults).setup().get();
    SearchHouseFragment list = (SearchHouseFragment) results.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    waitFor("the houses found", () -> list.getAdapter().getData().size() == 1);
    assertEquals("h-dh-202", list.getAdapter().getData().get(0).getSpaceId());

    RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
    View[] row = new View[1];
    waitFor("the row laid out", () -> (row[0] = rows.findViewHolderForAdapterPosition(0).itemView) != null);
    row[0].findViewById(R.id.text_order).performClick();
    assertEquals(LoginAuthCodeActivity.class.getName(),
        shadowOf(results).getNextStartedActivity().getComponent().getClassName());
  }
}
