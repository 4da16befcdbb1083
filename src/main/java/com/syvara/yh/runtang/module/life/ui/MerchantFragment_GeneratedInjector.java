/*
 * Declares one method that takes a MerchantFragment, for an implementing component to inject into.
 */
package com.syvara.yh.runtang.module.life.ui;

public interface MerchantFragment_GeneratedInjector {
  void injectMerchantFragment(MerchantFragment MerchantFragment);
}
