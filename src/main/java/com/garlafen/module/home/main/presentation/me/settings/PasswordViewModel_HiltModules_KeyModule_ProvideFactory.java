/*
 * Supplies the string from KeyModule.provide as a Factory<String>, and checkNotNullFromProvides
 * rejects a null result; create hands back one shared instance.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create first runs, and the JVM initialises the
   * class at most once.
   */
  private static final class InstanceHolder {
    private static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
