/*
 * Fills the two injectable fields of an existing PassWordFragment, taking values from a
 * StorageManager provider and a MainNavigator provider. The providers are captured once, by create
 * or the constructor. Each injectMembers call then asks each provider for a value and hands it to
 * a static setter that writes the field directly. Those setters can also be called on their own
 * when a caller already holds the value.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordFragment_MembersInjector implements MembersInjector<PassWordFragment> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public PassWordFragment_MembersInjector(Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<PassWordFragment> create(
      Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new PassWordFragment_MembersInjector(storageManagerProvider, mainNavigatorProvider);
  }

  @Override
  public void injectMembers(PassWordFragment instance) {
    // storageManager is fetched and written before mainNavigator is requested, so if the second
    // provider throws, the fragment is left with only storageManager set.
    injectStorageManager(instance, storageManagerProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectStorageManager(PassWordFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectMainNavigator(PassWordFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
