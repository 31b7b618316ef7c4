/*
 * Creates PortfolioListWindow instances from an Android Context. get() fetches the context from
 * the stored provider and hands it to newInstance, which calls the one-argument constructor.
 */
package com.garlafen.module.home.main.presentation.creation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PortfolioListWindow_Factory implements Factory<PortfolioListWindow> {
  private final Provider<Context> contextProvider;

  public PortfolioListWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PortfolioListWindow get() {
    // A new window is built on every call, and the factory holds no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static PortfolioListWindow_Factory create(Provider<Context> contextProvider) {
    return new PortfolioListWindow_Factory(contextProvider);
  }

  public static PortfolioListWindow newInstance(Context context) {
    return new PortfolioListWindow(context);
  }
}
