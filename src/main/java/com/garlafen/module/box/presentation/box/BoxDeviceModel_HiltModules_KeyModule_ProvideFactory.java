/*
 * Exposes the BoxDeviceModel key string as a Dagger Factory. create returns one lazily built
 * shared instance, and provide checks that KeyModule.provide did not return null before handing
 * the string back.
 */
package com.garlafen.module.box.presentation.box;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:initialization.static.field.uninitialized"
})
public final class BoxDeviceModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoxDeviceModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BoxDeviceModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building INSTANCE until create first touches it, relying on JVM class
  // initialization for one-time, thread-safe setup.
  private static final class InstanceHolder {
    private static final BoxDeviceModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoxDeviceModel_HiltModules_KeyModule_ProvideFactory();
  }
}
