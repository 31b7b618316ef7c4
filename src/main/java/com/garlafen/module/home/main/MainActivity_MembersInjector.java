/*
 * Fills four fields of an existing MainActivity from stored providers. The constructor or create
 * keeps one Provider per dependency. injectMembers then asks each provider for a value and hands
 * it to a static setter that assigns the matching field directly. The static setters can also be
 * called on their own to set a single field without any provider. Fields are always set in the
 * same order: navigator, data source, event center, storage manager.
 */
package com.garlafen.module.home.main;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public MainActivity_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new MainActivity_MembersInjector(mainNavigatorProvider, appDataSourceProvider, mainEventCenterProvider, storageManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are read only here, once for each injectMembers call; if one throws, the fields
    // set before it keep their new values and the later ones stay untouched.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }

  public static void injectMainNavigator(MainActivity instance, MainNavigator mainNavigator) {
    // Assigns the field directly, so MainActivity.mainNavigator must be visible to this package
    // rather than private. Whatever value is passed, null included, is stored as given.
    instance.mainNavigator = mainNavigator;
  }

  public static void injectAppDataSource(MainActivity instance, AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectMainEventCenter(MainActivity instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectStorageManager(MainActivity instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
