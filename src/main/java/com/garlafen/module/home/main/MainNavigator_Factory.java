/*
 * Builds MainNavigator objects from a Context, an AppRouter and an AppDataSource. get pulls one
 * value from each stored provider and passes all three to newInstance, which calls the
 * constructor. create only wraps the constructor. newInstance can be called directly when the
 * three values are already at hand.
 */
package com.garlafen.module.home.main;

import android.content.Context;

import com.app.base.data.app.AppDataSource;
import com.app.base.router.AppRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigator_Factory implements Factory<MainNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public MainNavigator_Factory(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider, Provider<AppDataSource> appDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override
  public MainNavigator get() {
    // Nothing is cached: each get call reads all three providers again and returns a new
    // MainNavigator.
    return newInstance(contextProvider.get(), appRouterProvider.get(), appDataSourceProvider.get());
  }

  public static MainNavigator_Factory create(Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider, Provider<AppDataSource> appDataSourceProvider) {
    return new MainNavigator_Factory(contextProvider, appRouterProvider, appDataSourceProvider);
  }

  public static MainNavigator newInstance(Context context, AppRouter appRouter,
      AppDataSource appDataSource) {
    return new MainNavigator(context, appRouter, appDataSource);
  }
}
