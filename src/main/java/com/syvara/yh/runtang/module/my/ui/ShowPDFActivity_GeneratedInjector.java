/*
 * Declares the hook the component calls to inject a ShowPDFActivity.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface ShowPDFActivity_GeneratedInjector {
  void injectShowPDFActivity(ShowPDFActivity showPDFActivity);
}
