/*
 * Builds a MeViewModel from a MainApi and an AppDataSource. get() takes one value from each stored
 * provider and passes them to newInstance, which calls the constructor directly.
 */
package com.garlafen.module.home.main.presentation.me;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public MeViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public MeViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static MeViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new MeViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  /**
   * The argument order follows the MeViewModel constructor, with the api first. Each call returns
   * a new view model rather than a shared one.
   */
  public static MeViewModel newInstance(MainApi api, AppDataSource appDataSource) {
    return new MeViewModel(api, appDataSource);
  }
}
