/*
 * Creates a LauncherViewModel with its no-argument constructor, then fills its appDataSource field
 * through LauncherViewModel_MembersInjector. Each get therefore returns a new instance whose field
 * is already set.
 */
package com.garlafen.module.home.launcher;

import com.app.base.data.app.AppDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  private final Provider<AppDataSource> appDataSourceProvider;

  public LauncherViewModel_Factory(Provider<AppDataSource> appDataSourceProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public LauncherViewModel get() {
    LauncherViewModel instance = newInstance();
    // Injection happens after construction, so appDataSource is still null while the constructor
    // runs and must not be read there.
    LauncherViewModel_MembersInjector.injectAppDataSource(instance, appDataSourceProvider.get());
    return instance;
  }

  public static LauncherViewModel_Factory create(Provider<AppDataSource> appDataSourceProvider) {
    return new LauncherViewModel_Factory(appDataSourceProvider);
  }

  public static LauncherViewModel newInstance() {
    return new LauncherViewModel();
  }
}
