package com.syvara.yh.runtang.module.main;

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
public interface MainViewModel_HiltModule {
  /**
   * The key must equal MainViewModel's fully qualified class name, since the ViewModel factory
   * looks factories up by that name; renaming or moving the class without this string breaks the
   * lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.main.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
