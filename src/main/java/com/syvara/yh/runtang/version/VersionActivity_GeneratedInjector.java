package com.syvara.yh.runtang.version;

/**
 * Implemented by the Hilt component (RunTangApp_HiltComponents) so VersionActivity receives its injection.
 */
public interface VersionActivity_GeneratedInjector {
  void injectVersionActivity(VersionActivity versionActivity);
}
