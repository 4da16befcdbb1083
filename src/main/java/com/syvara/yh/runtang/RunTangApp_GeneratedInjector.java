package com.syvara.yh.runtang;

public interface RunTangApp_GeneratedInjector {
  void injectRunTangApp(RunTangApp runTangApp);
}
