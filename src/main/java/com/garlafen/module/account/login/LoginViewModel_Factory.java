/*
 * Builds LoginViewModel instances for Dagger from three providers: AccountApi, AppDataSource and
 * StorageManager. get resolves all three and passes them to newInstance, which calls the
 * constructor. create and the public constructor only store the providers. Callers that already
 * hold the dependencies can call newInstance directly.
 */
package com.garlafen.module.account.login;

import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.garlafen.module.account.data.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public LoginViewModel_Factory(Provider<AccountApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are resolved left to right in constructor order, and each call yields a new
    // LoginViewModel.
    return newInstance(apiProvider.get(), appDataSourceProvider.get(), storageManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AccountApi> apiProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new LoginViewModel_Factory(apiProvider, appDataSourceProvider, storageManagerProvider);
  }

  public static LoginViewModel newInstance(AccountApi api, AppDataSource appDataSource,
      StorageManager storageManager) {
    // The arguments are passed through without null checks.
    return new LoginViewModel(api, appDataSource, storageManager);
  }
}
