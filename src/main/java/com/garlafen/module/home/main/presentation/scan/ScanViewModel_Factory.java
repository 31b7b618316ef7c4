/*
 * Builds ScanViewModel objects from a MainApi and an AppDataSource. Both providers are held from
 * construction. Each get() asks each provider for a value, the api first, and passes both values
 * to the view model's constructor through newInstance.
 */
package com.garlafen.module.home.main.presentation.scan;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public ScanViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public ScanViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new ScanViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, which skips the providers.
   */
  public static ScanViewModel newInstance(MainApi api, AppDataSource appDataSource) {
    return new ScanViewModel(api, appDataSource);
  }
}
