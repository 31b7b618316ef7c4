/*
 * Builds ReplyViewModel instances from an AppDataSource provider and an IMApi provider. get reads
 * both providers each time and passes the values to newInstance. newInstance calls the constructor
 * directly, so it can also be used without providers.
 */
package com.garlafen.module.im.presentation.list;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.im.data.IMApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplyViewModel_Factory implements Factory<ReplyViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<IMApi> apiProvider;

  public ReplyViewModel_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<IMApi> apiProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReplyViewModel get() {
    // Each call makes a new ReplyViewModel; this factory holds no instance of its own.
    return newInstance(appDataSourceProvider.get(), apiProvider.get());
  }

  public static ReplyViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<IMApi> apiProvider) {
    return new ReplyViewModel_Factory(appDataSourceProvider, apiProvider);
  }

  /**
   * The arguments go to the constructor in this order, data source first, then API.
   */
  public static ReplyViewModel newInstance(AppDataSource appDataSource, IMApi api) {
    return new ReplyViewModel(appDataSource, api);
  }
}
