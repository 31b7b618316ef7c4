/*
 * Builds PortfolioFolderBinder objects that need an Android Context. The Context provider is
 * stored at construction and consulted anew on each get(), so every binder is built with whatever
 * Context the provider returns at that moment.
 */
package com.garlafen.module.home.main.presentation.me.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioFolderBinder_Factory implements Factory<PortfolioFolderBinder> {
  private final Provider<Context> contextProvider;

  public PortfolioFolderBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PortfolioFolderBinder get() {
    return newInstance(contextProvider.get());
  }

  public static PortfolioFolderBinder_Factory create(Provider<Context> contextProvider) {
    return new PortfolioFolderBinder_Factory(contextProvider);
  }

  public static PortfolioFolderBinder newInstance(Context context) {
    return new PortfolioFolderBinder(context);
  }
}
