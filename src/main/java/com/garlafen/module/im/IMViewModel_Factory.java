/*
 * Dagger factory for IMViewModel: each get() obtains an AppDataSource and an IMApi from their
 * providers and passes them to the constructor through newInstance. create only stores the
 * providers, so nothing is fetched before get() is called.
 */
package com.garlafen.module.im;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.im.data.IMApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMViewModel_Factory implements Factory<IMViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<IMApi> apiProvider;

  public IMViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<IMApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IMViewModel get() {
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static IMViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<IMApi> apiProvider) {
    return new IMViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * Builds directly from the given data source and API, without going through the providers.
   */
  public static IMViewModel newInstance(AppDataSource appDataSource, IMApi api) {
    return new IMViewModel(appDataSource, api);
  }
}
