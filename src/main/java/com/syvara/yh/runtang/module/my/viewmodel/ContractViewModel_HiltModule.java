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
public interface ContractViewModel_HiltModule {
  /**
   * Key must be ContractViewModel's exact qualified name; a mismatch leaves the ViewModel without
   * a factory at lookup time.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ContractViewModel_AssistedFactory factory);
}
