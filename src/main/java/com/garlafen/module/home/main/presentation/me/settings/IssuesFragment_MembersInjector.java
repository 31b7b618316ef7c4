/*
 * Fills an IssuesFragment's data source, navigator and storage manager fields from three
 * providers. injectMembers fetches a value from each, in that order, and hands it to a static
 * setter that writes the field directly, so the fields must be accessible from this package. Each
 * setter also works alone to set one field.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuesFragment_MembersInjector implements MembersInjector<IssuesFragment> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public IssuesFragment_MembersInjector(Provider<AppDataSource> appDataSourceProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static MembersInjector<IssuesFragment> create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new IssuesFragment_MembersInjector(appDataSourceProvider, mainNavigatorProvider, storageManagerProvider);
  }

  /**
   * Queries every provider on each call; if one throws, fields after it keep their old values
   * while earlier ones are already replaced.
   */
  @Override
  public void injectMembers(IssuesFragment instance) {
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }

  /**
   * No null check; any existing value is overwritten.
   */
  public static void injectAppDataSource(IssuesFragment instance,
      AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectMainNavigator(IssuesFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectStorageManager(IssuesFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
