/*
 * Supplies the LoopPlayViewModel key string from KeyModule through a Factory. provide() passes the
 * value through Dagger's checkNotNullFromProvides, which throws if a @Provides method returns
 * null. create() returns one shared instance held in a nested class.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoopPlayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoopPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
