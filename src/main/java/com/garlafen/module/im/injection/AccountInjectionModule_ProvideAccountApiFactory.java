/*
 * Wraps AccountInjectionModule.provideAccountApi as a Dagger Factory. get() resolves the
 * ServiceFactory provider and routes the result through the static provideAccountApi here, which
 * calls the module method and checks what it returns.
 */
package com.garlafen.module.im.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.im.data.IMApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInjectionModule_ProvideAccountApiFactory implements Factory<IMApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountInjectionModule_ProvideAccountApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public IMApi get() {
    return provideAccountApi(serviceFactoryProvider.get());
  }

  public static AccountInjectionModule_ProvideAccountApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountInjectionModule_ProvideAccountApiFactory(serviceFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so this binding never hands
   * out a null IMApi.
   */
  public static IMApi provideAccountApi(ServiceFactory serviceFactory) {
    return Preconditions.checkNotNullFromProvides(AccountInjectionModule.provideAccountApi(serviceFactory));
  }
}
