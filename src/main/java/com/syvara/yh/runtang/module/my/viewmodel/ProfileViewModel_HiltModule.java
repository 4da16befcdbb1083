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
public interface ProfileViewModel_HiltModule {
  /**
   * Key must stay in step with ProfileViewModel's qualified name, or lookup by class name fails.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProfileViewModel_AssistedFactory factory);
}
