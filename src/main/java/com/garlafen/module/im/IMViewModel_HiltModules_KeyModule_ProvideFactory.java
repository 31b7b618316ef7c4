/*
 * Supplies the IMViewModel key string from KeyModule.provide, checked for non-null, through one
 * shared stateless factory.
 */
package com.garlafen.module.im;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IMViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first create call, and class initialization makes that single
   * instance visible to all threads.
   */
  private static final class InstanceHolder {
    private static final IMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
