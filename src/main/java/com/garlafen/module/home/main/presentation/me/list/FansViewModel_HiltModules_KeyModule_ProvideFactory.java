/*
 * Exposes the FansViewModel key as a Factory of String. get() delegates to the static provide(),
 * which null-checks the string that KeyModule.provide() returns.
 */
package com.garlafen.module.home.main.presentation.me.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FansViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single shared instance is created by the JVM when create() first touches this holder.
   * Class initialization is thread-safe, and the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final FansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
