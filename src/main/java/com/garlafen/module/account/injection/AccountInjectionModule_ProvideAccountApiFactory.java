/*
 * Supplies AccountApi to the Dagger graph. get pulls a ServiceFactory from its provider and hands
 * it to the static provideAccountApi, which delegates to AccountInjectionModule and rejects a null
 * result.
 */
package com.garlafen.module.account.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.account.data.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInjectionModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountInjectionModule_ProvideAccountApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public AccountApi get() {
    // The factory is fetched again on every call, and nothing is cached in this class.
    return provideAccountApi(serviceFactoryProvider.get());
  }

  public static AccountInjectionModule_ProvideAccountApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountInjectionModule_ProvideAccountApiFactory(serviceFactoryProvider);
  }

  public static AccountApi provideAccountApi(ServiceFactory serviceFactory) {
    // A null from the module method throws here instead of reaching the code that asked for an
    // AccountApi.
    return Preconditions.checkNotNullFromProvides(AccountInjectionModule.provideAccountApi(serviceFactory));
  }
}
