/*
 * Supplies the SubAppViewModel key string as a Factory of String, sharing one instance that a
 * nested holder class creates lazily.
 */
package com.garlafen.module.box.presentation.box;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:initialization.static.field.uninitialized"
})
public final class SubAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Delegates to KeyModule.provide and throws NullPointerException if that returns null.
    return Preconditions.checkNotNullFromProvides(SubAppViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built when create() first touches this class, and class
  // initialization gives exactly one instance.
  private static final class InstanceHolder {
    private static final SubAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
