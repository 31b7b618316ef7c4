/*
 * Exposes IssuesViewModel_HiltModules.KeyModule.provide() as a shared Factory<String> returning
 * the IssuesViewModel class-name string, throwing a NullPointerException if it is null.
 */
package com.garlafen.module.home.main.presentation.me.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssuesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IssuesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IssuesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates this instance once, on the first create() call, and every caller gets it.
   */
  private static final class InstanceHolder {
    private static final IssuesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssuesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
