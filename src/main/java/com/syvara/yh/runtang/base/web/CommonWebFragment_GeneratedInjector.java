/*
 * Declares a single method that injects dependencies into a CommonWebFragment.
 */
package com.syvara.yh.runtang.base.web;

public interface CommonWebFragment_GeneratedInjector {
  void injectCommonWebFragment(CommonWebFragment commonWebFragment);
}
