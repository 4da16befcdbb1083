package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvara.yh.runtang.bean.ActivityVo;
import com.syvara.yh.runtang.bean.Topic;
import java.util.List;
import org.junit.Test;

/** J18-J20: activities paged by their creation time, topic likes, second-hand goods for users only. */
public class CommunityJobTest extends BackendJobTest {

  @Test
  public void activitiesContinueAfterTheLastOneShown() {
    List<ActivityVo> first = api.getActivityList(1, null).blockingFirst().getData();
    assertEquals(3, first.size());
    assertTrue(first.get(2).getFinishFlag());
    List<ActivityVo> after = api.getActivityList(2, first.get(1).getCreateTime()).blockingFirst().getData();
    assertEquals("act-vote", after.get(0).getPrimaryKey());
  }

  @Test
  public void aLikeChangesTheCountAndTheFlag() {
    login("13800000001");
    Topic topic = api.getTopics(1, 20, null).blockingFirst().getData().get(0);
    assertFalse(topic.getUserLikeFlag());
    api.likeOrNot(topic.getPrimaryKey(), false).blockingFirst();
    Topic liked = api.getTopics(1, 20, null).blockingFirst().getData().get(0);
    assertEquals(topic.getUserLikeNum() + 1, liked.getUserLikeNum());
    assertTrue(liked.getUserLikeFlag());
    assertEquals("已经点过赞了", refusal(api.likeOrNot(topic.getPrimaryKey(), false)).getMessage());
    api.likeOrNot(topic.getPrimaryKey(), true).blockingFirst();
    assertEquals(topic.getUserLikeNum(), api.getTopics(1, 20, null).blockingFirst().getData().get(0).getUserLikeNum());
  }

  @Test
  public void secondHandGoodsAskForALogin() {
    auth.getTokenAndSecurity().blockingFirst();
    assertEquals("666", refusal(api.getSecondHands(1, 20, null)).getCode());
    login("13800000002");
    assertEquals(45f, api.getSecondHands(1, 20, null).blockingFirst().getData().get(0).getIdleInfo().getSellingPrice(), 0f);
  }
}
