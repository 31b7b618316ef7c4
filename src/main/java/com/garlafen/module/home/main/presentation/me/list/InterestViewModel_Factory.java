/*
 * Builds an InterestViewModel from an AppDataSource and a MainApi. get() draws one value from each
 * provider and passes them to newInstance, which calls the constructor directly.
 */
package com.garlafen.module.home.main.presentation.me.list;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestViewModel_Factory implements Factory<InterestViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainApi> apiProvider;

  public InterestViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public InterestViewModel get() {
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static InterestViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainApi> apiProvider) {
    return new InterestViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * The parameter order, data source then api, matches FansViewModel_Factory and the
   * InterestViewModel constructor. Every call returns a newly constructed view model.
   */
  public static InterestViewModel newInstance(AppDataSource appDataSource, MainApi api) {
    return new InterestViewModel(appDataSource, api);
  }
}
