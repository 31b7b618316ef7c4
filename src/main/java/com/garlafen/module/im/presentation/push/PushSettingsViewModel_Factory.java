/*
 * Builds PushSettingsViewModel instances for Dagger. get asks the IMApi provider for a value on
 * each call and passes it to newInstance, which calls the constructor. create only wraps the
 * provider, and nothing is cached here.
 */
package com.garlafen.module.im.presentation.push;

import com.garlafen.module.im.data.IMApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PushSettingsViewModel_Factory implements Factory<PushSettingsViewModel> {
  private final Provider<IMApi> apiProvider;

  public PushSettingsViewModel_Factory(Provider<IMApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PushSettingsViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static PushSettingsViewModel_Factory create(Provider<IMApi> apiProvider) {
    return new PushSettingsViewModel_Factory(apiProvider);
  }

  public static PushSettingsViewModel newInstance(IMApi api) {
    return new PushSettingsViewModel(api);
  }
}
