package com.syvara.yh.runtang.module.community;

/**
 * Implemented by the Hilt component (RunTangApp_HiltComponents) so CommunityFragment receives its injection.
 */
public interface CommunityFragment_GeneratedInjector {
  void injectCommunityFragment(CommunityFragment communityFragment);
}
