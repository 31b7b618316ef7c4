/*
 * Builds SettingViewModel instances for Dagger from two dependencies, an IMApi and an
 * AppDataSource. get asks both providers for values on each call and passes them to newInstance,
 * which calls the constructor. create only wraps the providers, and nothing is cached here.
 */
package com.garlafen.module.im.presentation.settings;

import com.app.base.data.app.AppDataSource;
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
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<IMApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public SettingViewModel_Factory(Provider<IMApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public SettingViewModel get() {
    // The providers are read in constructor order, api first and then the app data source, and
    // both are read again for every new view model.
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<IMApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new SettingViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  public static SettingViewModel newInstance(IMApi api, AppDataSource appDataSource) {
    return new SettingViewModel(api, appDataSource);
  }
}
