/*
 * Creates a FilterItemBinder from an injected Context. Each get() asks the context provider for a
 * value and builds a new binder with it; create() only wraps a provider, and newInstance() builds
 * a binder straight from a given Context.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterItemBinder_Factory implements Factory<FilterItemBinder> {
  private final Provider<Context> contextProvider;

  public FilterItemBinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterItemBinder get() {
    return newInstance(contextProvider.get());
  }

  public static FilterItemBinder_Factory create(Provider<Context> contextProvider) {
    return new FilterItemBinder_Factory(contextProvider);
  }

  public static FilterItemBinder newInstance(Context context) {
    return new FilterItemBinder(context);
  }
}
