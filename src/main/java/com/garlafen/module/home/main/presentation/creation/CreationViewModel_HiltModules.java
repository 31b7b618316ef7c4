/*
 * Registers CreationViewModel in the multibindings Hilt uses to create view models by class name.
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
public final class CreationViewModel_HiltModules {
  private CreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel keyed by its fully qualified class name. The
     * key must stay identical to the string returned by provide() below.
     */
    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.creation.CreationViewModel")
    public abstract ViewModel binds(CreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class-name string to a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.creation.CreationViewModel";
    }
  }
}
