/*
 * Builds IssuesViewModel objects from an AppDataSource and a MainApi: get() pulls both from their
 * providers on every call and passes them to newInstance, which calls the constructor, so each
 * get() returns a new view model.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssuesViewModel_Factory implements Factory<IssuesViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainApi> apiProvider;

  public IssuesViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IssuesViewModel get() {
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static IssuesViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    return new IssuesViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * Arguments go to the IssuesViewModel constructor in this order: data source, then API.
   */
  public static IssuesViewModel newInstance(AppDataSource appDataSource, MainApi api) {
    return new IssuesViewModel(appDataSource, api);
  }
}
