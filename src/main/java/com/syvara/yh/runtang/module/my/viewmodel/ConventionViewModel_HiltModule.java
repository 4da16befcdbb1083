package com.syvara.yh.runtang.module.my.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Module which produces the mapping of {@link ViewModel} assisted inject factories to the
 * corresponding class key.
 */
@dagger.Module
public interface ConventionViewModel_HiltModule {
  /**
   * Key must equal ConventionViewModel's qualified class name, or the ViewModel factory finds no
   * entry for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ConventionViewModel_AssistedFactory factory);
}
