/*
 * Builds AccountNavigator objects from two providers, one for Context and one for AppRouter. get()
 * queries both providers on each call and passes the results to newInstance(), which calls the
 * constructor.
 */
package com.garlafen.module.account;

import android.content.Context;

import com.app.base.router.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountNavigator_Factory implements Factory<AccountNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRouter> appRouterProvider;

  public AccountNavigator_Factory(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public AccountNavigator get() {
    // Argument order matters: the Context is fetched and passed first, then the AppRouter,
    // matching newInstance().
    return newInstance(contextProvider.get(), appRouterProvider.get());
  }

  public static AccountNavigator_Factory create(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider) {
    return new AccountNavigator_Factory(contextProvider, appRouterProvider);
  }

  public static AccountNavigator newInstance(Context context, AppRouter appRouter) {
    return new AccountNavigator(context, appRouter);
  }
}
