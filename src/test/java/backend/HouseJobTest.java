package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.syvara.yh.runtang.bean.House;
import com.syvara.yh.runtang.bean.HouseLayout;
import com.syvara.yh.runtang.bean.Rows;
import com.syvara.yh.runtang.bean.SearchFilterCascading;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;

/** J9-J13: banners, house layouts and their paged rows, recommended houses, detail, search, the room finder. */
public class HouseJobTest extends BackendJobTest {

  @Test
  public void layoutsOfTheProjectWithTheirRowsAndDetail() {
    assertEquals(2, api.getBannerList("house").blockingFirst().getData().size());
    Map<String, Object> project = new HashMap<>();
    project.put("projectKey", "p-donghu");
    List<HouseLayout> layouts = api.getHomeData(project).blockingFirst().getData();
    assertEquals(List.of("一居室", "两居室"), layouts.stream().map(HouseLayout::getName).collect(Collectors.toList()));
    List<Rows> rows = api.getHouseByType(layouts.get(0).getPrimaryKey(), 1).blockingFirst().getData();
    assertEquals("1800", rows.get(1).getPriceFrom());
    assertFalse(rows.get(1).isEmpty());
    assertEquals(3, api.getMoreHouse(1, 3).blockingFirst().getData().size());
    assertEquals(1, api.getMoreHouse(2, 3).blockingFirst().getData().size());
    assertEquals("project/house/album?productKey=prod-dh-1&type=VR",
        api.getHouseDetail("h-dh-301").blockingFirst().getData().getAlbumList().get(0).getRows().get(0));
  }

  @Test
  public void searchByKeywordAndChosenConditions() {
    assertEquals(4, api.getSearchFilter().blockingFirst().getData().size());
    List<House> cheapNorthOrWest = api.search("", "{\"priceRange\":[\"0-2000\"],\"orientations\":[\"北\",\"西\"]}", 1, 20)
        .blockingFirst().getData();
    assertEquals(List.of("h-dh-302", "h-dh-202", "h-gg-802"),
        cheapNorthOrWest.stream().map(House::getSpaceId).collect(Collectors.toList()));
    assertEquals(2, api.search("九折", null, 1, 20).blockingFirst().getData().size());
  }

  @Test
  public void theRoomFinderWalksDownToOneRoom() {
    SearchFilterCascading level = cascade(null, null);
    for (int depth = 0; depth < 4; depth++) {
      level = cascade(level.getDownSpaceType(), level.getRows().get(level.getRows().size() - 1).getKey());
    }
    assertEquals(31, level.getDownSpaceType());
    SearchFilterCascading room = cascade(31, level.getRows().get(0).getKey());
    assertEquals(0, room.getDownSpaceType());
    assertEquals("h-gg-801", room.getRows().get(0).getKey());
    assertEquals("project/house/details?houseKey=", api.getParticularsUrl(new HashMap<>()).blockingFirst().getData().getUrl());
  }

  private SearchFilterCascading cascade(Integer spaceType, String spaceId) {
    Map<String, Object> map = new HashMap<>();
    if (spaceId != null) {
      map.put("spaceId", spaceId);
      map.put("spaceType", spaceType);
    }
    return new Gson().fromJson(api.searchFilterCascade(map).blockingFirst().getAll(), SearchFilterCascading.class);
  }
}
