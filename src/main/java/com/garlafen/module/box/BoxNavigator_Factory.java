/*
 * Builds BoxNavigator objects for the dependency graph, taking a Context and an AppRouter from
 * their providers each time get is called and passing both to the BoxNavigator constructor.
 */
package com.garlafen.module.box;

import android.content.Context;

import com.app.base.router.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoxNavigator_Factory implements Factory<BoxNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRouter> appRouterProvider;

  public BoxNavigator_Factory(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public BoxNavigator get() {
    // Both providers are queried again on every call, so whether the same Context or AppRouter is
    // shared between navigators depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), appRouterProvider.get());
  }

  public static BoxNavigator_Factory create(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    return new BoxNavigator_Factory(contextProvider, appRouterProvider);
  }

  /**
   * Lets callers build a BoxNavigator from values they already hold, without going through
   * providers.
   */
  public static BoxNavigator newInstance(Context context, AppRouter appRouter) {
    return new BoxNavigator(context, appRouter);
  }
}
