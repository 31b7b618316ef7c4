/*
 * Creates FeedViewModel instances from a MainApi and an AppDataSource, each fetched from its
 * Provider when get() runs. The factory keeps only the two Providers, so every get() builds a new
 * view model. create() wires the factory, and newInstance() builds a view model directly from
 * objects the caller already has.
 */
package com.garlafen.module.home.main.presentation.feed;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public FeedViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public FeedViewModel get() {
    // The Providers are read in the constructor's parameter order, api first and then the data
    // source.
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static FeedViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new FeedViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  public static FeedViewModel newInstance(MainApi api, AppDataSource appDataSource) {
    return new FeedViewModel(api, appDataSource);
  }
}
