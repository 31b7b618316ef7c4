/*
 * Builds InfoViewModel instances from MainApi and AppDataSource providers. get draws one value
 * from each provider per call and passes both, api first, to newInstance, which calls the
 * InfoViewModel constructor. As a result every get yields a new view model, and newInstance on its
 * own serves callers that already have both dependencies.
 */
package com.garlafen.module.home.main.presentation.me.user;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public InfoViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public InfoViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new InfoViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  public static InfoViewModel newInstance(MainApi api, AppDataSource appDataSource) {
    return new InfoViewModel(api, appDataSource);
  }
}
