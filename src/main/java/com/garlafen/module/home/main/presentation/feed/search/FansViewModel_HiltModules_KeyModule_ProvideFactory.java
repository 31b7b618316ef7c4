/*
 * Supplies the FansViewModel key string to Dagger through a stateless factory. create() returns
 * one shared instance held in a lazily loaded nested holder class, and provide() forwards to
 * KeyModule.provide(), throwing if that returns null.
 */
package com.garlafen.module.home.main.presentation.feed.search;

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

  private static final class InstanceHolder {
    private static final FansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
