/*
 * Puts the assisted factory into a map keyed by VersionViewModel's fully qualified name, which is
 * how Hilt's view-model factory finds the creator for that class.
 */
package com.syvara.yh.runtang.update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VersionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.update.VersionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(VersionViewModel_AssistedFactory factory);
}
