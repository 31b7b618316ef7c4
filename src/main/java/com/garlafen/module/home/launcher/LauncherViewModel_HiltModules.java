/*
 * Registers LauncherViewModel with the component in two matching halves. BindsModule places the
 * instance in a map of ViewModels keyed by the class-name string. KeyModule adds that same string
 * to a set of keys.
 */
package com.garlafen.module.home.launcher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LauncherViewModel_HiltModules {
  private LauncherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, because both name the
     * same ViewModel entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.launcher.LauncherViewModel")
    public abstract ViewModel binds(LauncherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.launcher.LauncherViewModel";
    }
  }
}
