package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.module.house.ui.MoreHouseActivity;
import com.syvara.yh.runtang.module.house.ui.MoreHouseFragment;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * "more" on the houses tab lists the current community's recommended houses with their price,
 * the struck-through price when discounted and the offer; a house opens its H5 page.
 */
public class MoreHouseTest extends ScreenJobTest {

  @Test
  public void moreListsTheRecommendedHousesWithTheirPricesAndOpensOne() {
    MainActivity main = openMain(0);
    waitFor("the first start's community", () ->
        main.getMBinding().textCurrentProject.getText().toString().equals("润棠·东湖社区"));
    logIn("13800000001", "Runtang@2026"); // the signed-in session goes on in the guest's community
    View[] more = new View[1];
    waitFor("the houses tab", () -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("spacegoods")
        .requireView().findViewById(R.id.text_more)) != null);
    more[0].performClick();
    Intent toMore = shadowOf(main).getNextStartedActivity();
    assertEquals(MoreHouseActivity.class.getName(), toMore.getComponent().getClassName());

    MoreHouseActivity screen = Robolectric.buildActivity(MoreHouseActivity.class, toMore).setup().get();
    MoreHouseFragment list = (MoreHouseFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    waitFor("the community's recommended houses", () -> list.getAdapter().getData().size() == 3);
    RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
    View[] laidOut = new View[2];
    waitFor("the rows laid out", () -> (laidOut[0] = rows.findViewHolderForAdapterPosition(0).itemView) != null
        && (laidOut[1] = rows.findViewHolderForAdapterPosition(1).itemView) != null);

    View discounted = laidOut[0];
    assertEquals("1栋1单元301", text(discounted, R.id.text_name));
    assertTrue(text(discounted, R.id.text_current_price).startsWith("2070"));
    Spanned origin = (Spanned) ((TextView) discounted.findViewById(R.id.text_origin_price)).getText();
    assertTrue(origin.toString().startsWith("2300"));
    assertEquals(1, origin.getSpans(0, origin.length(), StrikethroughSpan.class).length);
    assertEquals(View.VISIBLE, discounted.findViewById(R.id.text_discount_info).getVisibility());
    assertEquals("首月租金九折", text(discounted, R.id.text_discount_info));

    View plain = laidOut[1];
    assertTrue(text(plain, R.id.text_current_price).startsWith("2400"));
    assertEquals("", text(plain, R.id.text_origin_price));
    assertEquals(View.GONE, plain.findViewById(R.id.text_discount_info).getVisibility());

    discounted.performClick();
    Intent page = shadowOf(screen).getNextStartedActivity();
    assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("url").endsWith("project/house/details?houseKey=h-dh-301"));
  }
}
