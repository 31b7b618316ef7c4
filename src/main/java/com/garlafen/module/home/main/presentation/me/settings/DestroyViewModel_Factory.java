/*
 * Produces DestroyViewModel instances from a MainApi, an AppDataSource and a StorageManager. get()
 * fetches all three from their providers on every call and forwards them to newInstance, so each
 * call yields a new view model; newInstance can be used directly when the three values are already
 * at hand.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestroyViewModel_Factory implements Factory<DestroyViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public DestroyViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DestroyViewModel get() {
    // Providers are read in constructor order, so if apiProvider throws, the other two are never
    // queried.
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static DestroyViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DestroyViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  /**
   * Parameters go to the DestroyViewModel constructor in this same order: API, data source,
   * storage manager.
   */
  public static DestroyViewModel newInstance(MainApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    return new DestroyViewModel(api, appDataSource, storageManager);
  }
}
