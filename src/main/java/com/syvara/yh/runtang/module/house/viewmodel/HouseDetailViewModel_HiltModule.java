/*
 * Adds HouseDetailViewModel_AssistedFactory to a String-keyed map of ViewModel assisted factories,
 * using the view model's fully qualified class name as its key.
 */
package com.syvara.yh.runtang.module.house.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HouseDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HouseDetailViewModel_AssistedFactory factory);
}
