package backend;

import static org.junit.Assert.assertEquals;

import com.syvara.yh.runtang.bean.RegisterParameter;
import com.syvara.yh.runtang.bean.Rent;
import com.syvara.yh.runtang.util.UserUtil;
import java.util.List;
import org.junit.Test;

/** J5-J7, J21: SMS code, login by code or password, register, user detail, switching the rented home. */
public class AccountJobTest extends BackendJobTest {

  @Test
  public void registerWithTheSmsCodeThenLogInByPassword() {
    String phone = "13900000077";
    auth.getAuthCode(phone).blockingFirst();
    RegisterParameter parameter = new RegisterParameter("新邻居", 1, phone, "loginname", phone, "Pass@1234",
        server.sms().lastCode(phone));
    assertEquals("新邻居", auth.register(parameter).blockingFirst().getData().getNickname());
    assertEquals(phone, auth.getUserDetail(true).blockingFirst().getData().getPhone());

    UserUtil.INSTANCE.logout();
    assertEquals(phone, auth.loginByPassword(phone, "Pass@1234").blockingFirst().getData().getPhone());
    assertEquals("该手机号已注册", refusal(auth.register(parameter)).getMessage());
  }

  @Test
  public void loginByCodeThenSwitchTheRentedHome() {
    assertEquals("u-1001", login("13800000001").getKey());
    assertEquals("东湖社区 1栋1单元302", auth.getUserDetail(true).blockingFirst().getData().getCurrentSpaceGoodName());
    List<Rent> rents = auth.getUserRentList().blockingFirst().getData();
    assertEquals(2, rents.size());
    auth.switchAddress(rents.get(1).getPrimaryKey()).blockingFirst();
    assertEquals("光谷社区 1栋1单元801", auth.getUserDetail(true).blockingFirst().getData().getCurrentSpaceGoodName());
  }

  @Test
  public void wrongCodeOrPasswordIsRefusedWithTheServersMessage() {
    String phone = "13800000001";
    auth.getAuthCode(phone).blockingFirst();
    String wrong = server.sms().lastCode(phone).equals("000000") ? "111111" : "000000";
    assertEquals("验证码错误", refusal(auth.loginByAuthCode(phone, wrong)).getMessage());
    assertEquals("账号或密码错误", refusal(auth.loginByPassword(phone, "not-it")).getMessage());
  }

  @Test
  public void anExpiredTokenAnswers666() {
    login("13800000001");
    server.expireToken(UserUtil.INSTANCE.getToken());
    assertEquals("666", refusal(auth.getUserRentList()).getCode());
  }
}
