/*
 * Supplies an AppRouter by calling AppModule.provideAppRouter on the held module; every get() call
 * runs that module method again, and nothing is cached in this class.
 */
package com.app.base.di;

import com.app.base.router.AppRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppRouterFactory implements Factory<AppRouter> {
  private final AppModule module;

  public AppModule_ProvideAppRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppRouter get() {
    return provideAppRouter(module);
  }

  public static AppModule_ProvideAppRouterFactory create(AppModule module) {
    return new AppModule_ProvideAppRouterFactory(module);
  }

  public static AppRouter provideAppRouter(AppModule instance) {
    // If the module method returns null, a NullPointerException is thrown here instead of null
    // reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRouter());
  }
}
