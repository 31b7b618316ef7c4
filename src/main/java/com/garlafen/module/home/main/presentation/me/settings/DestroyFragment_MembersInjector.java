/*
 * Fills three fields of a DestroyFragment, its data source, storage manager and navigator, from
 * their providers. injectMembers asks each provider for a value in that order and passes it to a
 * static setter that assigns the field directly, so the fields need package access. The setters
 * can also be used alone to set a single field.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestroyFragment_MembersInjector implements MembersInjector<DestroyFragment> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public DestroyFragment_MembersInjector(Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<DestroyFragment> create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new DestroyFragment_MembersInjector(appDataSourceProvider, storageManagerProvider, mainNavigatorProvider);
  }

  /**
   * Each run calls get() on all three providers again; a provider that throws leaves the later
   * fields unset while earlier ones are already assigned.
   */
  @Override
  public void injectMembers(DestroyFragment instance) {
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Assigns without a null check, overwriting any earlier value.
   */
  public static void injectAppDataSource(DestroyFragment instance,
      AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectStorageManager(DestroyFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectMainNavigator(DestroyFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
