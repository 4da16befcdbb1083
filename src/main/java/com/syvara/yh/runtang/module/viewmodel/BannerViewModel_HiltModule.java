/*
 * Registers BannerViewModel_AssistedFactory into a Dagger map of ViewModel assisted factories,
 * keyed by the BannerViewModel fully qualified class name string.
 */
package com.syvara.yh.runtang.module.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BannerViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.syvara.yh.runtang.module.viewmodel.BannerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BannerViewModel_AssistedFactory factory);
}
