/*
 * Creates EmptyPortfolioWindow objects from a Context. get() asks the context provider and hands
 * the result to newInstance(), which calls the constructor.
 */
package com.garlafen.fanstown.module.video.presentation.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyPortfolioWindow_Factory implements Factory<EmptyPortfolioWindow> {
  private final Provider<Context> contextProvider;

  public EmptyPortfolioWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call builds a new window; only the Context may be shared, depending on what the provider
   * returns.
   */
  @Override
  public EmptyPortfolioWindow get() {
    return newInstance(contextProvider.get());
  }

  public static EmptyPortfolioWindow_Factory create(Provider<Context> contextProvider) {
    return new EmptyPortfolioWindow_Factory(contextProvider);
  }

  public static EmptyPortfolioWindow newInstance(Context context) {
    return new EmptyPortfolioWindow(context);
  }
}
