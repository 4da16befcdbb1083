/*
 * Declares the hook the component calls to inject a ContractFragment.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface ContractFragment_GeneratedInjector {
  void injectContractFragment(ContractFragment contractFragment);
}
