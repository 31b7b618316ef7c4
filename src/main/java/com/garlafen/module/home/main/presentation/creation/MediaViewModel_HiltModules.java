/*
 * Registers MediaViewModel in the multibindings Hilt uses to create view models by class name.
 */
package com.garlafen.module.home.main.presentation.creation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaViewModel_HiltModules {
  private MediaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel keyed by its fully qualified class name. The
     * key must match the string that provide() returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.creation.MediaViewModel")
    public abstract ViewModel binds(MediaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class-name string to a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.creation.MediaViewModel";
    }
  }
}
