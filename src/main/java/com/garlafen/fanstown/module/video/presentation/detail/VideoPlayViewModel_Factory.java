/*
 * Builds VideoPlayViewModel objects. get() pulls the API, the app data source and the storage
 * manager from their providers and passes them to newInstance(), which calls the constructor.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.fanstown.module.video.data.VideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayViewModel_Factory implements Factory<VideoPlayViewModel> {
  private final Provider<VideoApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public VideoPlayViewModel_Factory(Provider<VideoApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new view model, so this factory
   * keeps no instance of its own.
   */
  @Override
  public VideoPlayViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static VideoPlayViewModel_Factory create(Provider<VideoApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new VideoPlayViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a view model without providers.
   * The argument order follows the constructor's.
   */
  public static VideoPlayViewModel newInstance(VideoApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    return new VideoPlayViewModel(api, appDataSource, storageManager);
  }
}
