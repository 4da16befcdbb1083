/*
 * Declares one method that takes a CategoryListFragment, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.life.ui;

public interface CategoryListFragment_GeneratedInjector {
  void injectCategoryListFragment(CategoryListFragment CategoryListFragment);
}
