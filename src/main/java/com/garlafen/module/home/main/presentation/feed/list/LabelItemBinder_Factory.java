/*
 * Builds a LabelItemBinder from a Context that is read from the Provider on every get(). Each call
 * therefore creates a new binder, and the Provider alone decides which Context it receives.
 */
package com.garlafen.module.home.main.presentation.feed.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelItemBinder_Factory implements Factory<LabelItemBinder> {
  private final Provider<Context> contextProvider;

  public LabelItemBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LabelItemBinder get() {
    return newInstance(contextProvider.get());
  }

  public static LabelItemBinder_Factory create(Provider<Context> contextProvider) {
    return new LabelItemBinder_Factory(contextProvider);
  }

  /**
   * Builds the binder directly from a Context the caller already holds, without going through a
   * Provider.
   */
  public static LabelItemBinder newInstance(Context context) {
    return new LabelItemBinder(context);
  }
}
