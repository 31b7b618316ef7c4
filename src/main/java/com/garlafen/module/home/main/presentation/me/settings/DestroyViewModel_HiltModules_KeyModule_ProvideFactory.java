/*
 * Wraps DestroyViewModel_HiltModules.KeyModule.provide() as a shared Factory<String> that returns
 * the DestroyViewModel class-name string and throws a NullPointerException if the value is null.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DestroyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DestroyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DestroyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized by the JVM on the first create() call, giving one instance for all callers.
   */
  private static final class InstanceHolder {
    private static final DestroyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DestroyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
