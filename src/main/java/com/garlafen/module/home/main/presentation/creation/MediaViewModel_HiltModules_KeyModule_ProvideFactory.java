/*
 * Supplies a String through Dagger's Factory interface by delegating to
 * MediaViewModel_HiltModules.KeyModule.provide(), and shares one factory instance across all
 * callers.
 */
package com.garlafen.module.home.main.presentation.creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time; InstanceHolder is only initialized on first use, so
    // the instance is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so get() never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(MediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
