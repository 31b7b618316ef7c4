/*
 * Lets Dagger obtain AppModule's DispatcherProvider. get forwards to the static
 * provideDispatcherProvider, which calls the module on each request and rejects a null result. The
 * factory keeps only the module, never an instance.
 */
package com.app.base.di;

import com.android.base.concurrent.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  public AppModule_ProvideDispatcherProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static AppModule_ProvideDispatcherProviderFactory create(AppModule module) {
    return new AppModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
