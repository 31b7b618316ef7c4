/*
 * Dagger factory for IMNavigator: each get() asks both providers for a Context and an AppRouter
 * and constructs a new navigator through newInstance. create only wraps the providers; newInstance
 * can be called directly when both dependencies are already available.
 */
package com.garlafen.module.im;

import android.content.Context;

import com.app.base.router.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMNavigator_Factory implements Factory<IMNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRouter> appRouterProvider;

  public IMNavigator_Factory(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public IMNavigator get() {
    // Providers are queried in constructor order, Context first, then AppRouter.
    return newInstance(contextProvider.get(), appRouterProvider.get());
  }

  public static IMNavigator_Factory create(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    return new IMNavigator_Factory(contextProvider, appRouterProvider);
  }

  public static IMNavigator newInstance(Context context, AppRouter appRouter) {
    return new IMNavigator(context, appRouter);
  }
}
