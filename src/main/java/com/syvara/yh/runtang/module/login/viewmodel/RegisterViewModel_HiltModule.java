/*
 * Adds RegisterViewModel_AssistedFactory to a string-keyed multibound map of view model factories,
 * so a lookup by RegisterViewModel's fully qualified class name returns it.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RegisterViewModel_AssistedFactory factory);
}
