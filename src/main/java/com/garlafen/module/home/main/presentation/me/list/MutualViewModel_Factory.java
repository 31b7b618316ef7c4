/*
 * Builds a MutualViewModel from an AppDataSource and a MainApi, either through get(), which pulls
 * both from their providers each time and so returns a new view model per call, or through
 * newInstance when the caller already holds the two values.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutualViewModel_Factory implements Factory<MutualViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainApi> apiProvider;

  public MutualViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MutualViewModel get() {
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static MutualViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    return new MutualViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * Argument order must match the MutualViewModel constructor: data source first, then API.
   */
  public static MutualViewModel newInstance(AppDataSource appDataSource, MainApi api) {
    return new MutualViewModel(appDataSource, api);
  }
}
