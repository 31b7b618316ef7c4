/*
 * Supplies a String through Dagger's Factory interface by delegating to
 * FeedViewModel_HiltModules.KeyModule.provide(), and shares one factory instance across all
 * callers.
 */
package com.garlafen.module.home.main.presentation.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the holder's single instance, which the JVM creates only when InstanceHolder
    // is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide() makes checkNotNullFromProvides throw instead of
    // returning null from get().
    return Preconditions.checkNotNullFromProvides(FeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
