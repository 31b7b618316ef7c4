/*
 * Wraps KeyModule.provide as a Factory of the LauncherViewModel key string. One stateless instance
 * is reused, and a null result from provide is rejected with an exception.
 */
package com.garlafen.module.home.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LauncherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LauncherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access, so INSTANCE is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final LauncherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
