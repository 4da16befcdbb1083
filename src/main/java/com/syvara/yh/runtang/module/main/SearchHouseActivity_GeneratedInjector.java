/*
 * Declares the hook the component calls to inject a SearchHouseActivity.
 */
package com.syvara.yh.runtang.module.main;

public interface SearchHouseActivity_GeneratedInjector {
  void injectSearchHouseActivity(SearchHouseActivity searchHouseActivity);
}
