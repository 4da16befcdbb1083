package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvara.yh.runtang.bean.Bounced;
import com.syvara.yh.runtang.bean.MenuData;
import com.syvara.yh.runtang.bean.MenuItem;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** J1-J4: projects, the current project, menus per tab, home popups and their handling. */
public class HomeJobTest extends BackendJobTest {

  @Test
  public void switchingTheProjectChangesTheCurrentOne() {
    auth.getTokenAndSecurity().blockingFirst();
    assertEquals(2, api.getCommunityList().blockingFirst().getData().size());
    api.updateProject("p-guanggu").blockingFirst();
    assertEquals("润棠·光谷社区", api.getCurrentProject("").blockingFirst().getData().getProjectName());
    assertEquals("项目不存在", refusal(api.updateProject("p-none")).getMessage());
  }

  @Test
  public void menusFollowTheTabAndTheUsersLocks() {
    List<MenuItem> tabs = api.getMenuData("").blockingFirst().getData().getBottomList();
    assertEquals(List.of("spacegoods", "life", "doorlock", "community", "my"),
        tabs.stream().map(MenuItem::getCode).collect(Collectors.toList()));
    assertTrue(tabs.get(2).getDisable());
    MenuData life = api.getMenuData(tabs.get(1).getKey()).blockingFirst().getData();
    assertEquals("find-housekeeper", life.getLifeServiceList().get(0).getCode());
    MenuData my = api.getMenuData(tabs.get(4).getKey()).blockingFirst().getData();
    assertEquals("contract", my.getMyContractNavList().get(0).getCode());

    login("13800000001");
    assertFalse(api.getMenuData("").blockingFirst().getData().getBottomList().get(2).getDisable());
  }

  @Test
  public void aHandledPopupIsNotShownAgain() {
    login("13800000001");
    List<Bounced> popups = api.getBounced().blockingFirst().getData();
    assertEquals(2, popups.size());
    assertEquals("合同待签署", api.getDealwith(popups.get(0).getPrimaryKey(), true).blockingFirst().getData().getTitle());
    assertEquals(1, api.getBounced().blockingFirst().getData().size());
  }
}
