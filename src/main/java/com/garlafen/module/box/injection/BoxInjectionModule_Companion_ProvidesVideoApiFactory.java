/*
 * Supplies a BoxApi by passing the ServiceFactory from its provider to the companion's
 * providesVideoApi method.
 */
package com.garlafen.module.box.injection;

import com.android.sdk.net.core.service.ServiceFactory;
import com.garlafen.module.box.data.BoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoxInjectionModule_Companion_ProvidesVideoApiFactory implements Factory<BoxApi> {
  private final Provider<ServiceFactory> factoryProvider;

  public BoxInjectionModule_Companion_ProvidesVideoApiFactory(
      Provider<ServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BoxApi get() {
    return providesVideoApi(factoryProvider.get());
  }

  public static BoxInjectionModule_Companion_ProvidesVideoApiFactory create(
      Provider<ServiceFactory> factoryProvider) {
    return new BoxInjectionModule_Companion_ProvidesVideoApiFactory(factoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null BoxApi never reaches anything injected with it; each call asks the companion method again
   * rather than caching the result.
   */
  public static BoxApi providesVideoApi(ServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(BoxInjectionModule.Companion.providesVideoApi(factory));
  }
}
