/*
 * Supplies the string key from ScanViewModel_HiltModules.KeyModule.provide to the injection graph,
 * failing if that key is null; create always returns the one shared factory, made lazily by a
 * holder class.
 */
package com.garlafen.module.home.main.presentation.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
