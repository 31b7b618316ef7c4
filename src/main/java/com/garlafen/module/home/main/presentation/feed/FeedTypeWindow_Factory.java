/*
 * Builds a FeedTypeWindow from a Context that is read from the Provider on every get(). Each call
 * therefore yields a new window bound to the Context the Provider returns at that moment.
 */
package com.garlafen.module.home.main.presentation.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedTypeWindow_Factory implements Factory<FeedTypeWindow> {
  private final Provider<Context> contextProvider;

  public FeedTypeWindow_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedTypeWindow get() {
    return newInstance(contextProvider.get());
  }

  public static FeedTypeWindow_Factory create(Provider<Context> contextProvider) {
    return new FeedTypeWindow_Factory(contextProvider);
  }

  /**
   * Builds the window directly from a Context the caller already holds, without going through a
   * Provider.
   */
  public static FeedTypeWindow newInstance(Context context) {
    return new FeedTypeWindow(context);
  }
}
