/*
 * Declares a single method that injects dependencies into a CommonWebActivity.
 */
package com.syvara.yh.runtang.base.web;

public interface CommonWebActivity_GeneratedInjector {
  void injectCommonWebActivity(CommonWebActivity commonWebActivity);
}
