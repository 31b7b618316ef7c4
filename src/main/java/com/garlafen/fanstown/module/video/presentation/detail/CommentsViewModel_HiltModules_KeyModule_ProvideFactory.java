/*
 * Hands Dagger the String that CommentsViewModel_HiltModules.KeyModule.provide returns; get and
 * the static provide share one path.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CommentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only when create first runs, so one shared instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final CommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
