/*
 * Wraps SharedViewModel_HiltModules.KeyModule.provide as a Factory of a key string. A single
 * stateless instance is shared, and a null result from provide raises an exception.
 */
package com.garlafen.module.home.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide returns null.
    return Preconditions.checkNotNullFromProvides(SharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
