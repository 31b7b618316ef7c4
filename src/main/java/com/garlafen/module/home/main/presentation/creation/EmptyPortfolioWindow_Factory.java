/*
 * Creates EmptyPortfolioWindow instances from an Android Context. get() fetches the context from
 * the stored provider and passes it to newInstance, which calls the one-argument constructor.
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
public final class EmptyPortfolioWindow_Factory implements Factory<EmptyPortfolioWindow> {
  private final Provider<Context> contextProvider;

  public EmptyPortfolioWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmptyPortfolioWindow get() {
    // A new window is built on every call, and the factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static EmptyPortfolioWindow_Factory create(Provider<Context> contextProvider) {
    return new EmptyPortfolioWindow_Factory(contextProvider);
  }

  public static EmptyPortfolioWindow newInstance(Context context) {
    return new EmptyPortfolioWindow(context);
  }
}
