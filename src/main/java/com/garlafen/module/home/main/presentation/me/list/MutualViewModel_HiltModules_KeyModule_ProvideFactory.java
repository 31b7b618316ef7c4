/*
 * Exposes KeyModule.provide() as a Factory<String>; each get() returns the MutualViewModel
 * class-name string, and checkNotNullFromProvides would throw a NullPointerException on null.
 */
package com.garlafen.module.home.main.presentation.me.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MutualViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MutualViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MutualViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same instance.
   */
  private static final class InstanceHolder {
    private static final MutualViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MutualViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
