/*
 * Registers MeViewModel for Hilt's view model lookup through two modules. BindsModule puts the
 * view model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of strings. The two strings are identical, and changing only one leaves
 * the set naming a key the map lacks.
 */
package com.garlafen.module.home.main.presentation.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeViewModel_HiltModules {
  private MeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.me.MeViewModel")
    public abstract ViewModel binds(MeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.me.MeViewModel";
    }
  }
}
