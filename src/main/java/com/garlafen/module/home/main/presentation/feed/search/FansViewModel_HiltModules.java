/*
 * Registers FansViewModel with Hilt's view-model multibindings. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set. The two literals must match the class name exactly so the set entry and the map key
 * refer to one binding.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FansViewModel_HiltModules {
  private FansViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.garlafen.module.home.main.presentation.feed.search.FansViewModel")
    public abstract ViewModel binds(FansViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.garlafen.module.home.main.presentation.feed.search.FansViewModel";
    }
  }
}
