package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.module.life.ui.MerchantFragment;
import com.syvara.yh.runtang.module.main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * J17: a merchant's page selects its first category and lists its goods; the cart buttons of a
 * row change that commodity's quantity in the cart by one. Nothing in the program opens the page
 * yet, so the test hosts it in the main screen.
 */
public class MallTest extends ScreenJobTest {

  @Test
  public void theFirstCategorysGoodsAndTheCartButtonsChangeTheRowsCommodityByOne() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, MerchantFragment.Companion.getInstance("m-1")).commitNow();

    RecyclerView[] lists = new RecyclerView[2];
    waitFor("the first category's goods", () -> {
      lists[0] = main.findViewById(R.id.fl_category_container).findViewById(R.id.recycler_view);
      lists[1] = main.findViewById(R.id.fl_commodity_container).findViewById(R.id.recycler_view);
      return lists[1].getChildCount() == 2;
    });
    assertTrue(lists[0].getChildAt(0).isSelected());
    assertEquals("饮品", ((TextView) lists[0].getChildAt(0)).getText().toString());
    View water = lists[1].getChildAt(0);
    assertEquals("矿泉水", ((TextView) water.findViewById(R.id.text_name)).getText().toString());

    water.findViewById(R.id.text_add_shopping_car).performClick();
    waitFor("one in the cart", () -> cartOfWater(main) == 1);
    assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    water.findViewById(R.id.iv_plus).performClick();
    waitFor("two in the cart", () -> cartOfWater(main) == 2);
    water.findViewById(R.id.iv_minus).performClick();
    waitFor("one in the cart again", () -> cartOfWater(main) == 1);
    assertEquals("1", ((TextView) water.findViewById(R.id.text_amount)).getText().toString());
  }

  private static int cartOfWater(MainActivity main) {
    return main.mRepo.getCommodities("cat-1").blockingFirst().getData().get(0).getCartNumber();
  }
}
