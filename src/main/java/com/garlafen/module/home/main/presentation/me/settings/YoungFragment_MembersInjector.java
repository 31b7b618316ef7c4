/*
 * Fills a YoungFragment's mainNavigator and storageManager fields from two captured providers.
 * injectMembers fetches mainNavigator first, then storageManager. Each static setter writes one
 * field directly, so the setters also work alone when a caller already holds the value.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoungFragment_MembersInjector implements MembersInjector<YoungFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * The parameter order here is navigator then storage, the reverse of the PassWordFragment
   * injector; the distinct Provider types stop a mix-up from compiling.
   */
  public YoungFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<YoungFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new YoungFragment_MembersInjector(mainNavigatorProvider, storageManagerProvider);
  }

  @Override
  public void injectMembers(YoungFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectMainNavigator(YoungFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectStorageManager(YoungFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
