/*
 * Registers PushSettingsViewModel with Hilt's ViewModel handling through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name. KeyModule adds the same name to a set of strings, so the set entry and the map key
 * match.
 */
package com.garlafen.module.im.presentation.push;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PushSettingsViewModel_HiltModules {
  private PushSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.im.presentation.push.PushSettingsViewModel")
    public abstract ViewModel binds(PushSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.im.presentation.push.PushSettingsViewModel";
    }
  }
}
