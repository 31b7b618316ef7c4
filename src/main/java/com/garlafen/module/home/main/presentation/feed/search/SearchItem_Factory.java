/*
 * Builds SearchItem objects from a provided Context. get() fetches the context each time and calls
 * newInstance, which constructs a new SearchItem. create() only wraps the provider, so nothing is
 * built until get() runs.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchItem_Factory implements Factory<SearchItem> {
  private final Provider<Context> contextProvider;

  public SearchItem_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchItem get() {
    return newInstance(contextProvider.get());
  }

  public static SearchItem_Factory create(Provider<Context> contextProvider) {
    return new SearchItem_Factory(contextProvider);
  }

  public static SearchItem newInstance(Context context) {
    return new SearchItem(context);
  }
}
