package com.syvara.yh.runtang.module.community;

/**
 * Implemented by the Hilt component (RunTangApp_HiltComponents) so SecondHandFragment receives its injection.
 */
public interface SecondHandFragment_GeneratedInjector {
  void injectSecondHandFragment(SecondHandFragment secondHandFragment);
}
