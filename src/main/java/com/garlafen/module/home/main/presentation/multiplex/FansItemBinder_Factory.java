/*
 * Produces FansItemBinder instances for a Context. The type parameter T must be a FansAttribute of
 * itself. The static create and newInstance methods declare their own T, so callers choose the
 * element type at the call site. Every get() builds a new binder from the Context the provider
 * returns.
 */
package com.garlafen.module.home.main.presentation.multiplex;

import android.content.Context;

import com.garlafen.module.home.main.data.fans.FansAttribute;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansItemBinder_Factory<T extends FansAttribute<T>> implements Factory<FansItemBinder<T>> {
  private final Provider<Context> contextProvider;

  public FansItemBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FansItemBinder<T> get() {
    return newInstance(contextProvider.get());
  }

  public static <T extends FansAttribute<T>> FansItemBinder_Factory<T> create(
      Provider<Context> contextProvider) {
    return new FansItemBinder_Factory<T>(contextProvider);
  }

  public static <T extends FansAttribute<T>> FansItemBinder<T> newInstance(Context context) {
    return new FansItemBinder<T>(context);
  }
}
