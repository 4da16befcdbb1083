/*
 * Declares one method that takes a TUIC2CChatActivity, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.im;

public interface TUIC2CChatActivity_GeneratedInjector {
  void injectTUIC2CChatActivity(TUIC2CChatActivity TUIC2CChatActivity);
}
