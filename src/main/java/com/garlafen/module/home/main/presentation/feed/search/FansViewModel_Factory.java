/*
 * Builds FansViewModel instances from three providers: the API, the app data source and the
 * storage manager. Each get() call pulls one value from every provider and passes them to
 * newInstance. The static create and newInstance entry points let a caller build the factory, or
 * build the view model directly from given values, without going through get().
 */
package com.garlafen.module.home.main.presentation.feed.search;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansViewModel_Factory implements Factory<FansViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public FansViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public FansViewModel get() {
    // Arguments reach the FansViewModel constructor positionally as api, appDataSource,
    // storageManager, so the provider order here must match that constructor.
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static FansViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new FansViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  public static FansViewModel newInstance(MainApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    return new FansViewModel(api, appDataSource, storageManager);
  }
}
