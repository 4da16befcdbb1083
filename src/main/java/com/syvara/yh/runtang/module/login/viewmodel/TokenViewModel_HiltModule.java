/*
 * Adds TokenViewModel_AssistedFactory to a string-keyed multibound map of view model factories, so
 * a lookup by TokenViewModel's fully qualified class name returns it.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TokenViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TokenViewModel_AssistedFactory factory);
}
