/*
 * Declares one method that takes a LifeFragment2, for an implementing component to inject into.
 */
package com.syvara.yh.runtang.module.life.ui;

public interface LifeFragment2_GeneratedInjector {
  void injectLifeFragment2(LifeFragment2 LifeFragment2);
}
