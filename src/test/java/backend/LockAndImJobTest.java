package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.syvara.yh.runtang.bean.Conversation;
import com.syvara.yh.runtang.bean.LockSecretKey;
import com.syvara.yh.runtang.module.lock.NorbetroBean;
import com.syvara.yh.runtang.module.lock.OpenLockRecordBean;
import org.junit.Test;

/** J29 and J35: the user's locks and their keys, the popups around opening, the record; IM sign, seat and session. */
public class LockAndImJobTest extends BackendJobTest {

  @Test
  public void aLockOfTheUserGivesItsKeyAndTakesTheRecord() {
    String userKey = login("13800000001").getKey();
    assertEquals(3, api.getDoorlockList(userKey).blockingFirst().getData().size());
    LockSecretKey secret = api.getLockSecretKey(userKey, "lock-dh-302").blockingFirst().getData();
    assertEquals("NORBETRO_DOOR_LOCK_HTTP", secret.getAdapterModel());
    assertEquals("nb-uuid-302", new Gson().fromJson(secret.getResultData(), NorbetroBean.class).getUuid());
    assertEquals("出门提醒", api.openLockBefore(userKey).blockingFirst().getData().get(0).getTitle());
    OpenLockRecordBean record = new OpenLockRecordBean();
    record.setDevicePrimaryKey(secret.getDevicePrimaryKey());
    api.addOpenLockRecord(record).blockingFirst();
    assertEquals("欢迎回家", api.openLockAfter(userKey).blockingFirst().getData().get(0).getTitle());

    login("13800000002");
    assertEquals("60", refusal(api.getLockSecretKey("u-1002", "lock-dh-302")).getCode());
  }

  @Test
  public void imSignSeatAndSession() {
    String userKey = login("13800000001").getKey();
    assertEquals(true, api.getImSign(userKey).blockingFirst().getData().getSign().length() > 20);
    Conversation seat = api.getConversationID(userKey).blockingFirst().getData();
    api.createMessage(seat.getSeatId(), seat.getSeatNum(), userKey).blockingFirst();
    assertEquals("kefu-02", api.getConversationID(userKey).blockingFirst().getData().getSeatId());
  }
}
