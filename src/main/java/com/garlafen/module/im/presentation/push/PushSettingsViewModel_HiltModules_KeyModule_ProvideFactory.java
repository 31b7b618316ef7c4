/*
 * Hands the view model's key string to Dagger as a Factory. get and the static provide both call
 * KeyModule.provide and pass the result through a not-null check. create returns one shared
 * instance, which the holder class builds when it is first loaded.
 */
package com.garlafen.module.im.presentation.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PushSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
