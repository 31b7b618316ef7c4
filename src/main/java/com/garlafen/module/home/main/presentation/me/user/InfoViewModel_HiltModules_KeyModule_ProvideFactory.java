/*
 * Exposes the InfoViewModel key string as a Factory<String>; provide rejects a null from
 * KeyModule.provide with checkNotNullFromProvides.
 */
package com.garlafen.module.home.main.presentation.me.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this holder class first loads on a create call, and the JVM loads it
   * only once.
   */
  private static final class InstanceHolder {
    private static final InfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
