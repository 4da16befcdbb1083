package com.syvara.yh.runtang.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.my.ui.MyContractActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The server's popup messages on the main screen; opening one records it as dealt with
 * (flag=true) and opens the contracts for a contract message, else its H5 page.
 */
public class PopupMessageTest extends ScreenJobTest {

  /** The popup with this title among the windows shown over the screen. */
  private static View popupTitled(MainActivity main, String title) {
    View[] shown = new View[1];
    waitFor("the popup " + title, () -> {
      for (View window : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
        TextView shownTitle = window.findViewById(R.id.tv_title);
        if (shownTitle != null && window.findViewById(R.id.btn_yes) != null
            && title.equals(shownTitle.getText().toString())) {
          shown[0] = window;
          return true;
        }
      }
      throw new IllegalStateException("bounced " + main.getMViewModel().getBounced().getValue()
          + " windows " + ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews());
    });
    return shown[0];
  }

  @Test
  public void openingAPopupRecordsItAndOpensTheContractsOrItsPage() {
    logIn("13800000001", "Runtang@2026");
    MainActivity main = openMain(0);
    popupTitled(main, "合同待签署").findViewById(R.id.btn_yes).performClick();
    assertEquals(MyContractActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    waitFor("the contract message dealt with", () -> server.dealings().equals(List.of("u-1001/bc-1/true")));

    // the next start brings only the message not yet dealt with
    MainActivity again = openMain(0);
    popupTitled(again, "社区公告").findViewById(R.id.btn_yes).performClick();
    Intent page = shadowOf(again).getNextStartedActivity();
    assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
    assertTrue(page.getStringExtra("url").endsWith("project/notice/list"));
    waitFor("the notice dealt with", () -> server.dealings().equals(List.of("u-1001/bc-1/true", "u-1001/bc-2/true")));
  }
}
