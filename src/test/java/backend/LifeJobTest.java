package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvara.yh.runtang.bean.Commodity;
import com.syvara.yh.runtang.bean.Notice;
import java.util.List;
import org.junit.Test;

/** J15-J17: notices and their read state, the life background, housekeepers, the mall cart. */
public class LifeJobTest extends BackendJobTest {

  @Test
  public void aReadNoticeLeavesTheUnreadList() {
    login("13800000002");
    List<Notice> unread = api.getLifeMessageList(true).blockingFirst().getData();
    assertEquals(3, unread.size());
    api.setLifeMessageRead(unread.get(0).getPrimaryKey()).blockingFirst();
    assertEquals(2, api.getLifeMessageList(true).blockingFirst().getData().size());
    assertTrue(api.getLifeMessageList(false).blockingFirst().getData().get(0).getReadFlag());
    assertEquals("居住满意度问卷", api.collectible().blockingFirst().getData().getName());
    assertEquals("4008800000", api.getHousekeeper(2).blockingFirst().getData().get(0).getHousekeeperPhone());
  }

  @Test
  public void cartQuantitiesFollowPlusAndMinusWithinTheStock() {
    login("13800000001");
    String category = api.getCommodityCategories("m-1").blockingFirst().getData().get(0).getCategoryId();
    api.addShoppingCar("m-1", "c-1", 1).blockingFirst();
    api.addShoppingCar("m-1", "c-1", 1).blockingFirst();
    api.addShoppingCar("m-1", "c-1", -1).blockingFirst();
    List<Commodity> drinks = api.getCommodities(category).blockingFirst().getData();
    assertEquals(1, drinks.get(0).getCartNumber());
    assertEquals("库存不足", refusal(api.addShoppingCar("m-1", "c-2", 3)).getMessage());
  }
}
