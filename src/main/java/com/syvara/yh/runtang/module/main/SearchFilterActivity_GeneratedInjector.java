/*
 * Declares the hook the component calls to inject a SearchFilterActivity.
 */
package com.syvara.yh.runtang.module.main;

public interface SearchFilterActivity_GeneratedInjector {
  void injectSearchFilterActivity(SearchFilterActivity searchFilterActivity);
}
