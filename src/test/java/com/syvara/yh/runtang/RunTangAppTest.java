package com.syvara.yh.runtang;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTangAppTest {

  @Test
  public void applicationIsTheHiltAppAndPublishesItself() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof RunTangApp);
    assertSame(RuntimeEnvironment.getApplication(), RunTangApp.app);
  }
}
