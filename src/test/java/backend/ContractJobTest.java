package backend;

import static org.junit.Assert.assertEquals;

import com.syvara.yh.runtang.bean.Contract;
import java.util.List;
import org.junit.Test;

/** J22-J24: contracts with their PDF and mail, repairs, rights and conventions. */
public class ContractJobTest extends BackendJobTest {

  @Test
  public void theContractIsMailedToTheUsersAddress() {
    login("13800000001");
    List<Contract> contracts = auth.getContractList(1).blockingFirst().getData();
    assertEquals(2, contracts.size());
    api.sendmail(contracts.get(0).getContractKey()).blockingFirst();
    assertEquals("xiaotang@example.com", server.sentMails().get(0).get("to").getAsString());
    assertEquals("合同不存在", refusal(api.sendmail("ct-3")).getMessage());
  }

  @Test
  public void withoutAMailAddressSendingAnswers0035041() {
    login("13800000002");
    String key = auth.getContractList(1).blockingFirst().getData().get(0).getContractKey();
    assertEquals("0035041", refusal(api.sendmail(key)).getCode());
  }

  @Test
  public void repairsRightsAndConventions() {
    login("13800000001");
    assertEquals("空调不制冷", auth.getRepairList(1).blockingFirst().getData().get(0).getRepairItemName());
    assertEquals(2, api.getMyRight().blockingFirst().getData().size());
    assertEquals(2, api.getConvention().blockingFirst().getData().size());
  }
}
