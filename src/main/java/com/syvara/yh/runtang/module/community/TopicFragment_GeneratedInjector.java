package com.syvara.yh.runtang.module.community;

/**
 * Implemented by the Hilt component (RunTangApp_HiltComponents) so TopicFragment receives its injection.
 */
public interface TopicFragment_GeneratedInjector {
  void injectTopicFragment(TopicFragment topicFragment);
}
