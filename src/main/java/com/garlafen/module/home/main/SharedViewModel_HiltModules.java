/*
 * Registers SharedViewModel for lookup by name. BindsModule puts it into a ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.garlafen.module.home.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the set entry and the map
      // entry will not line up.
      return "com.garlafen.module.home.main.SharedViewModel";
    }
  }
}
