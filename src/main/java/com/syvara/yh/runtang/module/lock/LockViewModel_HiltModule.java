/*
 * Adds LockViewModel_AssistedFactory to a string-keyed multibound map of view model factories, so
 * a lookup by LockViewModel's fully qualified class name finds it.
 */
package com.syvara.yh.runtang.module.lock;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface LockViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.lock.LockViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(LockViewModel_AssistedFactory factory);
}
