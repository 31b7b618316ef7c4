/*
 * Supplies, as a Factory<String>, the string returned by
 * InterestViewModel_HiltModules.KeyModule.provide(), and throws a NullPointerException if that
 * call returns null.
 */
package com.garlafen.module.home.main.presentation.me.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only on first access from create(), so every caller
   * shares one instance.
   */
  private static final class InstanceHolder {
    private static final InterestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
