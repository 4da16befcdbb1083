/*
 * Declares the hook the component calls to inject a MyContractActivity.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface MyContractActivity_GeneratedInjector {
  void injectMyContractActivity(MyContractActivity myContractActivity);
}
