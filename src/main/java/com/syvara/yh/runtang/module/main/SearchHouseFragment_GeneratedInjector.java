/*
 * Declares the hook the component calls to inject a SearchHouseFragment.
 */
package com.syvara.yh.runtang.module.main;

public interface SearchHouseFragment_GeneratedInjector {
  void injectSearchHouseFragment(SearchHouseFragment searchHouseFragment);
}
