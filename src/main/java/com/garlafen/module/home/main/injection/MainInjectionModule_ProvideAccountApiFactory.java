/*
 * Factory that yields MainApi for the graph: get() takes a ServiceFactory from the stored provider
 * and routes it through MainInjectionModule.provideAccountApi.
 */
package com.garlafen.module.home.main.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.home.main.data.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainInjectionModule_ProvideAccountApiFactory implements Factory<MainApi> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MainInjectionModule_ProvideAccountApiFactory(
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainApi get() {
    // The provider is asked again on every get(), and nothing is cached here, so whether callers
    // share one MainApi depends on the provider.
    return provideAccountApi(serviceFactoryProvider.get());
  }

  public static MainInjectionModule_ProvideAccountApiFactory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new MainInjectionModule_ProvideAccountApiFactory(serviceFactoryProvider);
  }

  public static MainApi provideAccountApi(ServiceFactory serviceFactory) {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method without a nullable annotation must not yield null.
    return Preconditions.checkNotNullFromProvides(MainInjectionModule.provideAccountApi(serviceFactory));
  }
}
