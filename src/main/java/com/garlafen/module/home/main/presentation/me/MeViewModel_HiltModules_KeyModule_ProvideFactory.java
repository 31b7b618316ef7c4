/*
 * Supplies the MeViewModel key string as a Factory. Both get() and the static provide() return
 * KeyModule.provide() after a null check that throws if that method returned null.
 */
package com.garlafen.module.home.main.presentation.me;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates the single shared, stateless instance the first time create()
   * runs, and class initialization makes this safe across threads.
   */
  private static final class InstanceHolder {
    private static final MeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
