/*
 * Hands Dagger the String that CreationViewModel_HiltModules.KeyModule.provide returns; get and
 * the static provide share one path.
 */
package com.garlafen.module.home.main.presentation.creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module makes checkNotNullFromProvides throw, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CreationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only when create first runs, so one shared instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final CreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
