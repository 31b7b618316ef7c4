/*
 * Wraps the BoxViewModel key from KeyModule as a Factory of String. get and provide both return it
 * after a non-null check, which fails if KeyModule.provide ever yields null.
 */
package com.garlafen.module.box.presentation.box;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:initialization.static.field.uninitialized"
})
public final class BoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BoxViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created only when create first touches InstanceHolder, and the JVM initializes it
  // once for all threads.
  private static final class InstanceHolder {
    private static final BoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
