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
public interface RepairViewModel_HiltModule {
  /**
   * Key must equal RepairViewModel's qualified class name, or the map lookup misses.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RepairViewModel_AssistedFactory factory);
}
