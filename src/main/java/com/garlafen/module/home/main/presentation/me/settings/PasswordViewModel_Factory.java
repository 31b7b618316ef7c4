/*
 * Builds PasswordViewModel instances from a MainApi provider and an AppDataSource provider. get
 * asks both providers for a value on every call and passes them to newInstance, so each call
 * returns a new view model. newInstance is the plain constructor call, for callers that already
 * hold both dependencies.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  private final Provider<MainApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public PasswordViewModel_Factory(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public PasswordViewModel get() {
    return newInstance(apiProvider.get(), appDataSourceProvider.get());
  }

  public static PasswordViewModel_Factory create(Provider<MainApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new PasswordViewModel_Factory(apiProvider, appDataSourceProvider);
  }

  public static PasswordViewModel newInstance(MainApi api, AppDataSource appDataSource) {
    return new PasswordViewModel(api, appDataSource);
  }
}
