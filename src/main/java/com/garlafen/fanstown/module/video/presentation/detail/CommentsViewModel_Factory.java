/*
 * Builds a CommentsViewModel from a VideoApi, an AppDataSource and a StorageManager. get pulls
 * each dependency from its provider and hands them to newInstance, which calls the constructor
 * directly. Every get call returns a new view model.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.fanstown.module.video.data.VideoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<VideoApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Stores the providers without calling them, so the dependencies are fetched again on each get.
   */
  public CommentsViewModel_Factory(Provider<VideoApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public CommentsViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static CommentsViewModel_Factory create(Provider<VideoApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new CommentsViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  /**
   * Static, so a view model can be built from ready objects without providers. The argument order
   * follows the CommentsViewModel constructor.
   */
  public static CommentsViewModel newInstance(VideoApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    return new CommentsViewModel(api, appDataSource, storageManager);
  }
}
