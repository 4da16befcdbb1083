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
public interface RightViewModel_HiltModule {
  /**
   * Key must match RightViewModel's qualified class name, or the ViewModel factory cannot find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.my.viewmodel.RightViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RightViewModel_AssistedFactory factory);
}
