/*
 * Supplies the VideoPlayViewModel key string from KeyModule.provide(), wrapped in a not-null check
 * that throws if that method ever returns null.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoPlayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
