/*
 * Declares the hook the component calls to inject a SearchFilterNewActivity.
 */
package com.syvara.yh.runtang.module.main;

public interface SearchFilterNewActivity_GeneratedInjector {
  void injectSearchFilterNewActivity(SearchFilterNewActivity searchFilterNewActivity);
}
