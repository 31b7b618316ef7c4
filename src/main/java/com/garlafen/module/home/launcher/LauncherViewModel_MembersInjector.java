/*
 * Fills the appDataSource field of an already constructed LauncherViewModel. injectMembers pulls a
 * value from the provider on each call. The static injectAppDataSource is also used by
 * LauncherViewModel_Factory right after construction.
 */
package com.garlafen.module.home.launcher;

import com.app.base.data.app.AppDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherViewModel_MembersInjector implements MembersInjector<LauncherViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  public LauncherViewModel_MembersInjector(Provider<AppDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<LauncherViewModel> create(
      Provider<AppDataSource> appDataSourceProvider) {
    return new LauncherViewModel_MembersInjector(appDataSourceProvider);
  }

  @Override
  public void injectMembers(LauncherViewModel instance) {
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectAppDataSource(LauncherViewModel instance, AppDataSource appDataSource) {
    // Assigns the field directly, so the field must be non-private, non-final and visible within
    // this package.
    instance.appDataSource = appDataSource;
  }
}
