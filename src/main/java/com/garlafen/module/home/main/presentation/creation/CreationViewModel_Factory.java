/*
 * Builds CreationViewModel objects from a MainApi, an AppDataSource and a StorageManager. get()
 * draws a value from each of the three providers and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly with values already at hand.
 */
package com.garlafen.module.home.main.presentation.creation;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreationViewModel_Factory implements Factory<CreationViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public CreationViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public CreationViewModel get() {
    // Arguments are fetched in constructor order, api first. Every call yields a new view model,
    // since the factory caches nothing.
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static CreationViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new CreationViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  public static CreationViewModel newInstance(MainApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    // Constructor parameters must match this order: api, appDataSource, storageManager.
    return new CreationViewModel(api, appDataSource, storageManager);
  }
}
