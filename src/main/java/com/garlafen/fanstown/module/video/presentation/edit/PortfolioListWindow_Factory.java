/*
 * Creates PortfolioListWindow objects from a Context. get() asks the context provider and hands
 * the result to newInstance(), which calls the constructor.
 */
package com.garlafen.fanstown.module.video.presentation.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioListWindow_Factory implements Factory<PortfolioListWindow> {
  private final Provider<Context> contextProvider;

  public PortfolioListWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new window; only the Context may be shared, depending on what the provider
   * returns.
   */
  @Override
  public PortfolioListWindow get() {
    return newInstance(contextProvider.get());
  }

  public static PortfolioListWindow_Factory create(Provider<Context> contextProvider) {
    return new PortfolioListWindow_Factory(contextProvider);
  }

  public static PortfolioListWindow newInstance(Context context) {
    return new PortfolioListWindow(context);
  }
}
