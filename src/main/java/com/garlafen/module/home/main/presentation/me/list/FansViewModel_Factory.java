/*
 * Builds a FansViewModel from an AppDataSource and a MainApi. get() takes one value from each
 * provider and hands them to newInstance, which calls the constructor.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansViewModel_Factory implements Factory<FansViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainApi> apiProvider;

  public FansViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FansViewModel get() {
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static FansViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    return new FansViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * The data source comes first and the api second, the reverse of MeViewModel_Factory. The two
   * types differ, so swapping the arguments would fail to compile rather than mix them up.
   */
  public static FansViewModel newInstance(AppDataSource appDataSource, MainApi api) {
    return new FansViewModel(appDataSource, api);
  }
}
